/*
 * Plain holder for the empty placeholder row; it binds nothing.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeRecentlyUpdatedManualEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
