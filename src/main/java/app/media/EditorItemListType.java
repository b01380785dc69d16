/*
 * Gson type token carrying the generic type List<EditorItem>, which is needed to deserialize a
 * JSON array.
 */
package app.media;

import com.lorvalin.mic.note.bean.EditorItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EditorItemListType extends TypeToken<List<EditorItem>> {



}
