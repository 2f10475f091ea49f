/*
 * A deferred action that, when run, posts a new PostRunnable wrapping itself to the handler
 * reached through the outer host.
 */
package unnamed;

final class HandlerPoster
    implements io.DeferredAction
{
    final HandlerOwner.OuterHost outer;

    HandlerPoster(HandlerOwner.OuterHost outerhost)
    {
        outer = outerhost;
    }

    @Override
    public final void run()
    {
        outer.host.handler.post(new PostRunnable(this));
    }
}
