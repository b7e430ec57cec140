/*
 * Tests ObjectPool's release and acquire order, its capacity limit and its refusal of an instance
 * that is already pooled.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void lastReleasedComesOutFirst() {
        ObjectPool pool = new ObjectPool();
        pool.release("a");
        pool.release("b");
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void aFullPoolDropsFurtherReleases() {
        // With capacity 1, "a" fills the pool, so "b" and then "c" are dropped.
        ObjectPool pool = new ObjectPool(1);
        pool.release("a");
        pool.release("b");
        // When the pool is full, releaseUnique reports the drop by returning false instead of
        // throwing.
        assertFalse(pool.releaseUnique("c"));
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
        // A capacity of zero is rejected when the pool is built.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void releasingTheSameInstanceTwiceIsRefused() {
        ObjectPool pool = new ObjectPool(4);
        Object item = new Object();
        assertTrue(pool.releaseUnique(item));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> pool.releaseUnique(item));
        assertEquals("Already in the pool!", e.getMessage());
        // A different object is still accepted, so only the instance already held is refused.
        assertTrue(pool.releaseUnique(new Object()));
    }
}
