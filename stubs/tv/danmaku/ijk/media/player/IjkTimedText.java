// Stands in for ijkplayer's IjkTimedText (tv.danmaku.ijk.media.player, native only): a subtitle
// line; the stand-in player reads no subtitles, so it sends none.
package tv.danmaku.ijk.media.player;

/**
 * Has no getText, unlike ijkplayer's.
 */
public final class IjkTimedText {
}
