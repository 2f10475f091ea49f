// Stands in for an outside library's deferred action (a unit of work run later), which HandlerPoster implements.
package io;

public interface DeferredAction {
    void run();
}
