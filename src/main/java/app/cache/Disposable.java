/*
 * Contract for objects that can be disposed and asked whether they are closed.
 */
package app.cache;

public interface Disposable {

    boolean isClosed();

    void dispose();

}
