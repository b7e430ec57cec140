/*
 * Loads the order list in the background and replaces the adapter's contents with it.
 */
package app.chat

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.AuthActivity
import ru.ixnoria.ultra.R

fun OrdersFragment.loadList() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { fetchOrders() }
        if (!isAdded) return@launch
        progressBar.visibility = View.GONE
        // A failure whose message mentions a token, in Russian or English and in any case, clears
        // the store and opens AuthActivity, finishing the current activity.
        if (!result.ok && (result.message.contains("Токен", ignoreCase = true)
                        || result.message.contains("token", ignoreCase = true))) {
            store.clear()
            startActivity(Intent(requireContext(), AuthActivity::class.java))
            requireActivity().finish()
            return@launch
        }
        // Null data becomes an empty list, so the old orders are cleared rather than left on
        // screen.
        val orders = result.data as List<*>? ?: emptyList<Any>()
        adapter.orders.clear()
        adapter.orders.addAll(orders)
        adapter.notifyDataSetChanged()
        // The empty view shows the empty-list string on success or the error message on failure,
        // but only when there are no orders.
        emptyView.text = if (result.ok) getString(ru.ixnoria.ultra.R.string.orders_empty) else result.message
        emptyView.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
    }
}
