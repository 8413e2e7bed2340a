/*
 * View holder that keeps the data binding whose root is its item view.
 */
package com.norvonor.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<B : ViewDataBinding> (val binding: B) : RecyclerView.ViewHolder(binding.root)
