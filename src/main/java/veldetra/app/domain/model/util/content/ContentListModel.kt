/*
 * Wraps a mutable ArrayList of ContentModel; equality compares list contents.
 */
package veldetra.app.domain.model.util.content

import java.util.ArrayList

data class ContentListModel(val list: ArrayList<ContentModel>)
