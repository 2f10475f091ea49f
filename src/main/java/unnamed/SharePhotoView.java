/*
 * View contract for the share screen; it adds nothing beyond ViewHost.
 */
package unnamed;

public interface SharePhotoView extends ViewHost
{

}
