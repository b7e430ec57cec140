/*
 * A fixed-capacity LIFO stack of reusable objects: release pushes onto the top of the array and
 * acquire pops the most recently released one.
 */
package app.pool

internal class ObjectPool @JvmOverloads constructor(maxSize: Int = 256) {

    private val elements: Array<Any?>
    private var size: Int = 0

    init {
        // A capacity of zero or less is rejected.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.elements = arrayOfNulls(maxSize)
    }

    fun acquire(): Any? {
        return if (size > 0) {
            val element = elements[--size]
            // Clearing the slot stops the pool from keeping a reference to an object it has handed
            // out.
            elements[size] = null
            element
        } else {
            // An empty pool returns null, which looks the same as a released null.
            null
        }
    }

    fun release(instance: Any?) {
        // When the pool is full, the instance is silently dropped.
        if (size < elements.size) {
            elements[size] = instance
            ++size
        }
    }

    fun releaseUnique(instance: Any): Boolean {
        // Check that the pool doesn't already contain the instance
        for (i in 0 until size) {
            if (elements[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < elements.size) {
            elements[size] = instance
            ++size
            return true
        }
        return false
    }
}
