/*
 * Exercises the customer list and the invoice screens against the stub. Logged in, Home's menu
 * opens the list with the group's customers; logged out, the list starts empty and the search box
 * fills it. Tapping a row opens that customer's invoices. The total there is waited for, because
 * it arrives after the screen opens.
 */
package com.prilatix.siap

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.ui.customer.CustomerActivity
import com.prilatix.siap.ui.customer.CustomerViewModel
import com.prilatix.siap.ui.invoice.InvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Customer list and search, invoices with their total, against the stub. */
@RunWith(SiapTestRunner::class)
class BillsTest {
    @Before
    fun setUp() = clearPreferences()

    /**
     * Returns the customer ids in the order the list shows them.
     */
    private fun CustomerActivity.ids() = rows(findViewById(R.id.rv_customer)!!).map { it.findViewById<TextView>(R.id.tv_customer_id)!!.text.toString() }

    private fun openInvoices(customers: CustomerActivity, row: Int): InvoiceActivity {
        // Clicking the row view itself opens the invoices, which is then the next started
        // activity.
        rows(customers.findViewById(R.id.rv_customer)!!)[row].performClick()
        return startedActivity() as InvoiceActivity
    }

    private fun InvoiceActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun loggedInListThenInvoicesWithTotal() {
        val home = loggedInHome("A0001")
        waitFor("group") { home.groupsLoaded() }
        home.tapMenu("Tagihan")
        val customers = startedActivity() as CustomerActivity
        // The logged-in list holds the whole group of A0001, in this order.
        assertEquals(listOf("A0001", "A0002", "A0003"), customers.ids())
        val invoices = openInvoices(customers, 0)
        assertEquals("Budi Santoso", invoices.text(R.id.tv_name_full_page))
        // The total has a Rp prefix and dots between thousands, so 215000 shows as "Rp 215.000".
        // Each invoice row below uses the same grouping without the prefix.
        waitFor("total") { invoices.text(R.id.tv_total) == "Rp 215.000" }
        assertEquals(3, rows(invoices.findViewById(R.id.rv_invoice)!!).size)
        assertEquals("70.500", rows(invoices.findViewById(R.id.rv_invoice)!!)[0].findViewById<TextView>(R.id.tv_total)!!.text)
    }

    @Test
    fun loggedOutSearchThenInvoices() {
        val customers = start(CustomerActivity::class.java)
        val search = customers.findViewById<SearchView>(R.id.search_view)!!
        // The true argument submits the query, as pressing search would, and an unknown id shows
        // the not-found label.
        search.setQuery("zzz", true)
        waitFor("not found") { customers.findViewById<TextView>(R.id.tv_information)!!.let { it.isShown && it.text == "Data tidak ditemukan" } }
        // Lower case finds A0002, so the search ignores case.
        search.setQuery("a0002", true)
        assertEquals(listOf("A0002"), customers.ids())
        val invoices = openInvoices(customers, 0)
        waitFor("total") { invoices.text(R.id.tv_total) == "Rp 60.000" }
    }

    @Test
    fun noInvoicesAndTheEmptySearch() {
        val customers = start(CustomerActivity::class.java)
        customers.findViewById<SearchView>(R.id.search_view)!!.setQuery("a0003", true)
        val invoices = openInvoices(customers, 0)
        // A customer with no invoices shows the empty message and a total of "Rp 0".
        waitFor("empty") { invoices.text(R.id.tv_information) == "Data tagihan tidak ditemukan" }
        assertEquals("Rp 0", invoices.text(R.id.tv_total))

        // Fetched through the activity's provider, so this is the same view model the screen uses.
        // An empty id leaves the list as an empty Success, not an error.
        val vm = ViewModelProvider(customers)[CustomerViewModel::class.java]
        vm.findById("")
        assertEquals(Resource.Success(emptyList<Any>()), vm.customerList.value)
    }
}
