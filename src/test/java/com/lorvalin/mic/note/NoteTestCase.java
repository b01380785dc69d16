package com.lorvalin.mic.note;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.NoteEntity;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Reaches the notes as a user does, from the M1 screen's notes tile.
 */
public abstract class NoteTestCase extends AppTestCase {

    protected Activity openNotesFromM1() {
        MainActivity m1 = open(MainActivity.class, null);
        m1.binding.layNote.performClick();
        return openNext(m1);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first action the screen put on its title bar. */
    protected void tapTitleAction(BaseActivity<?> screen) {
        View action = screen.getTitleBar2().actions.getChildAt(0);
        action.performClick();
    }

    /** Runs the main looper until the condition holds (the app's work on io threads posts back). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    protected NoteEntity addNote(String title, long created, long edited) {
        NoteEntity note = new NoteEntity(title, created, edited);
        note.setRecorder("Ann");
        DBManager.getInstance().insertNewNote(note);
        List<NoteEntity> all = DBManager.getInstance().getAllNote(1);
        for (NoteEntity saved : all) {
            if (saved.getCreateTime() == created) {
                return saved;
            }
        }
        throw new AssertionError(title);
    }
}
