package com.app.databinding2

// view_random_play's binding (impl ViewRandomPlayBindingImpl) under the name RandomPlayView uses.
typealias ViewRandomPlayBinding = BooleanValueBinding
