package max

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.overlay.ui.OverlayLayout

/**
 * The favourite contacts as a list: in the contacts screens (FavouritesFragment, where a tap calls
 * clickListener) and in the in-call overlay (InCallOverlay, which sets favourites itself).
 */
class FavouritesAdapter @JvmOverloads constructor(
    private val context: Context? = null,
    private val overlayLayout: OverlayLayout? = null,
    private val overlay: InCallOverlay? = null
) : RecyclerView.Adapter<FavouritesAdapter.ViewHolder>() {

    @JvmField
    val logger = Logger2(FavouritesAdapter::class.java)

    /** The favourites shown: contacts, or the overlay's favourite items (shown by their names). */
    @JvmField
    var favourites: List<*> = emptyList<Any>()

    var clickListener: ((View, Contact) -> Unit)? = null

    /** Embedded lists fill their host and show no favourite stars. */
    var isEmbedded = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val name: TextView = view.findViewById(R.id.favourite_name)
        @JvmField val initials: TextView = view.findViewById(R.id.favourite_initials)
        @JvmField val favouriteStar: ImageView = view.findViewById(R.id.favourite_star)
    }

    override fun getItemCount(): Int = favourites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.favourite_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = favourites[position]
        val name = if (item is Contact) item.name else if (item is FavouriteItem) item.name.orEmpty() else item?.toString().orEmpty()
        holder.name.text = name
        holder.initials.text = name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
        holder.favouriteStar.visibility = if (isEmbedded) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { view ->
            if (item is Contact) {
                clickListener?.invoke(view, item)
            }
        }
    }
}
