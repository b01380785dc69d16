/*
 * Empty transformer class, created by ImageLoader and carried by ImageTask.
 */
package image.transform;

public final  class ImageTransformer {

}
