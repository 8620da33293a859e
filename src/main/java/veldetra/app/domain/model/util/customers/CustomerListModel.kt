/*
 * Domain list of customers, as built from the customers answer.
 */
package veldetra.app.domain.model.util.customers

data class CustomerListModel(
    val list: ArrayList<CustomerModel>
)
