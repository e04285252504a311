/*
 * Shows a list of user cards in a RecyclerView and tracks the selected card through each card's
 * own selected flag. Cards enter through updateCards, which replaces the whole list. Selection
 * changes come from a row tap or from setSelectedById, and both first clear every selected card.
 * The callback hears each tap whether or not selectable is on.
 */
package com.zenvinia.mytaxi.activity.payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.addCard.api.models.UserCard

class CardsAdapter(var callback: CardsAdapterCallback) :
    RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    var cards: ArrayList<UserCard> = ArrayList()
    /**
     * The passed list is not kept: its items are copied into the adapter's own list. The removal
     * is reported before the clear and the insertion after the add, so the RecyclerView never sees
     * stale counts.
     */
    fun updateCards(cards: ArrayList<UserCard>) {
        if (itemCount > 0)
            notifyItemRangeRemoved(0, this.cards.size)
        this.cards.clear()
        this.cards.addAll(cards)
        notifyItemRangeInserted(0, cards.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_recycler_item, parent, false)
        return ViewHolder(view)
    }
    /**
     * When false, a tap still clears the selection and reaches the callback, but it marks no card.
     */
    var selectable: Boolean = true


    override fun getItemCount(): Int {
        return cards.size
    }


    /**
     * Scans every card, so with duplicate ids the last match is removed. An unknown id does
     * nothing.
     */
    fun removeCardById(cardId: Int) {
        var index: Int = -1
        for (card in cards) {
            if (card.id == cardId)
                index = cards.indexOf(card)
        }
        if (index != -1) {
            deleteItem(index)
        }
    }

    private fun deleteItem(index: Int) {
        cards.removeAt(index)
        notifyItemRemoved(index)
    }


    /**
     * Every card with a matching id is marked. notifyDataSetChanged then rebinds all rows.
     */
    fun setSelectedById(id: Int) {
        clearSelected()
        cards.forEach {
            if (it.id == id) {
                it.setSelected(true)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position]
        holder.bindCard(card)

        // The callback runs after the selection is cleared and before the tapped card is marked.
        holder.rlCard.setOnClickListener {

            clearSelected()
            callback.onCardClicked(card)

            if (selectable) {
                card.setSelected(true)
                holder.setUiSelected(true)
            }
        }

    }

    /**
     * indexOf returns the first equal card, so only that row is refreshed for duplicates.
     */
    private fun clearSelected() {
        for (card in cards) {
            if (card.isSelected) {
                card.setSelected(false)
                notifyItemChanged(cards.indexOf(card))
            }
        }
    }

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var tvCart: TextView = view.findViewById<View>(R.id.tvCardNumberItem) as TextView
        var ivSelector: ImageView = view.findViewById<View>(R.id.ivSelector) as ImageView
        var rlCard: RelativeLayout = view.findViewById<View>(R.id.rlCard) as RelativeLayout

        /**
         * The row is drawn from the card's flag, so a recycled row shows the right selection.
         */
        fun bindCard(card: UserCard) {
            tvCart.text = card.number
            setUiSelected(card.isSelected)
        }

        fun setUiSelected(selected: Boolean) {
            ivSelector.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    interface CardsAdapterCallback {
        fun onCardClicked(card: UserCard)
    }
}
