/*
 * Sorts link specs by position so that, among specs with the same start, the widest comes first; a
 * single shared instance is exposed.
 */
package app.linkspan;

import androidx.core.text.util.LinkifyCompat;

import java.util.Comparator;

public final class LinkSpanComparator implements Comparator {

    public static final LinkSpanComparator INSTANCE = new LinkSpanComparator();

    // Earlier start first; for the same start, the longer span comes first.
    @Override
    public final int compare(Object obj, Object obj2) {
        LinkifyCompat.LinkSpec spec = (LinkifyCompat.LinkSpec) obj;
        LinkifyCompat.LinkSpec spec2 = (LinkifyCompat.LinkSpec) obj2;
        int start = spec.start;
        int start2 = spec2.start;
        // For specs (5,10) and (5,8) the starts tie, and Integer.compare(8, 10) returns -1, so
        // (5,10) sorts first.
        return start < start2 ? -1 : start > start2 ? 1 : Integer.compare(spec2.end, spec.end);
    }
}
