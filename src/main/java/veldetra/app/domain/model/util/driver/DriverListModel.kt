/*
 * Holds a mutable ArrayList of DriverModel records in one data class.
 */
package veldetra.app.domain.model.util.driver

data class DriverListModel(val list: ArrayList<DriverModel>)
