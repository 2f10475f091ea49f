// Stands in for the outside Runnable that HandlerPoster posts to its host's handler: a plain stand-in with no work of its own.
package unnamed;

final class PostRunnable implements Runnable {
    PostRunnable(HandlerPoster poster) {}

    @Override
    public void run() {}
}
