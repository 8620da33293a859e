/*
 * Wraps a mutable ArrayList of BoxModel; equality compares list contents.
 */
package veldetra.app.domain.model.util.boxes

import java.util.ArrayList

data class BoxListModel(val list: ArrayList<BoxModel>)
