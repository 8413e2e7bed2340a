package com.app.databinding

// Names the screens use for bindings that stand in com.app.databinding2 under the mapper's names.
typealias ActivityDetailBinding = com.app.databinding2.VideoDetailBinding
typealias ActivityVipBinding = com.app.databinding2.VipActivityBinding
typealias DialogJoinVipBinding = com.app.databinding2.VipDialogBinding
typealias DialogPraiseBinding = com.app.databinding2.DialogVipBinding
typealias DialogSendEmailCodeBinding = com.app.databinding2.SearchDialogBinding
typealias DialogShareBinding = com.app.databinding2.DialogShareBinding
typealias DialogSwitchBinding = com.app.databinding2.ConfirmDialogBinding
typealias DialogVersionBinding = com.app.databinding2.DialogButtonsBinding
typealias DownloadTvBinding = com.app.databinding2.ActivityDownloadTvBinding
