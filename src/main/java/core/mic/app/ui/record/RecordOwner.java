/*
 * Marker type with no members for the object that receives record task events; the record code
 * casts it to DownloadDialogHolder.
 */
package core.mic.app.ui.record;

public interface RecordOwner {

}
