package com.common

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c
import com.android.billingclient.api.e
import com.android.billingclient.api.g
import com.android.billingclient.api.k
import com.android.billingclient.api.l
import com.android.billingclient.api.n
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.BaseBindingActivity
import com.norvonor.net.launchRequestOnIO
import com.norvonor.util.ActivityStack
import com.norvonor.util.ktx.getString2
import com.common.bean.VipSchemeBean
import com.common.net.CheckOrderContinuation
import com.common.net.CreateOrderAContinuation
import com.common.net.CreateOrderBContinuation
import com.common.net.Repository
import com.singular.sdk.Singular

@Suppress("DEPRECATION")
object GooglePayUtil : l, e, k {
	/**
	 * Guards against starting a second connection while one is in progress.
	 */
	var connecting: Boolean = false
	/**
	 * When true, setup completion goes on to the product query for pendingLaunch.
	 */
	var launchAfterConnect = false
	/**
	 * Purchases are queried on each successful connect until one query succeeds.
	 */
	var queryOnConnect = true
	var pendingVip: VipSchemeBean? = null
	var pendingLaunch: LaunchData? = null
	var retryCount = 0
	/**
	 * The client is created on first use.
	 */
	val billingClientLazy = lazy(BillingClientFactory)
	val billingClient: c
		get() {
			return this.billingClientLazy.value
		}

	// Result of querying the existing purchases
	@Suppress("DEPRECATION")
	override fun a(result: g, list: List<Purchase>) {
		LogUtils.d(list)
		if (result.a == 0) {
			queryOnConnect = false
			for (p in list) {
				acknowledgePurchase(p)
			}
		}
	}

	// Billing connection setup finished
	@Suppress("DEPRECATION")
	override fun b(result: g) {
		connecting = false
		LogUtils.d(result)
		if (result.a == 0) {
			if (queryOnConnect) {
				this.billingClient.e(this)
			}
			if (launchAfterConnect) {
				val launchDataInner = pendingLaunch
				if (launchDataInner != null) {
					queryProductDetails(launchDataInner)
				}
			}
		} else {
			LogUtils.e("connect fail, " + result.b)
			finishPayment(pendingLaunch?.listener, getString2(R.string.fail))
		}
	}

	// Purchases updated
	override fun d(result: g, list: List<Purchase?>?) {
		LogUtils.i("onPurchasesUpdated $result")
		// Any non-zero code or an empty or null list lands here; code 1 is a cancel and everything
		// else is a failure.
		if (result.a != 0 || list == null || list.isNotEmpty() != true) {
			if (result.a == 1) {
				val vip = pendingVip
				if (vip != null) {
					EventUtil.logPurchase(vip, "cancel", getString2(R.string.pay_cancel))
				}
				val launchDataInner = pendingLaunch
				launchDataInner?.listener?.invoke(false, getString2(R.string.cancel))
				pendingVip = null
				pendingLaunch = null
				getTopBaseActivity()?.hideLoading()
			} else {
				finishPayment(pendingLaunch?.listener, getString2(R.string.fail))
			}
		} else {
			for (p in list) {
				if (p != null) {
					acknowledgePurchase(p)
				}
			}
		}
	}

	@Suppress("DEPRECATION")
	fun acknowledgePurchase(purchase: Purchase) {
		// A purchase missing the "acknowledged" key counts as acknowledged and is skipped.
		if (!purchase.c.optBoolean("acknowledged", true)) {
			val token =
				purchase.c.optString("token", purchase.c.optString("purchaseToken"))
			val accountId = purchase.c.optString("obfuscatedAccountId")
			val profileId = purchase.c.optString("obfuscatedProfileId")
			// The order id comes from the profile id; a purchase without one is ignored.
			val placeholder = if (accountId != null || profileId != null) {
				com.android.billingclient.api.a(profileId)
			} else {
				null
			}
			val orderId = placeholder?.a
			if (orderId.isNullOrBlank()) {
				return
			}
			// The server check needs an activity scope, so without one the payment fails.
			if (getTopBaseActivity() == null) {
				finishPayment(pendingLaunch?.listener, getString2(R.string.pay_check_fail_please_refresh))
				return
			}
			getTopBaseActivity()?.let { activity ->
				launchRequestOnIO(activity, {
					Repository.executeHttp(CheckOrderContinuation(orderId, token))
				}, null, null) {
					onSuccess = { _: String ->
						val purchaseToken = token
						if (purchaseToken == null) {
							// Thrown inside onSuccess, after the order check passed but before
							// acknowledging.
							throw IllegalArgumentException("Purchase token must be set")
						}
						val params = com.android.billingclient.api.b()
						params.a = purchaseToken
						billingClient.a(params)
						val vip = pendingVip
						if (vip != null) {
							EventUtil.logPurchase(vip, "success", null)
							val priceString = vip.price;
							Singular.revenue("USD", priceString, purchase)
						}
						val launchDataInner = pendingLaunch
						if (launchDataInner != null) {
							launchDataInner.listener.invoke(true, getString2(com.norvonor.R.string.success))
						}
						pendingVip = null
						pendingLaunch = null
					}
					// Only failures with a throwable are retried, at most twice per pay() call,
					// because retryCount is reset there.
					onFailure = { _: Int?, error: Throwable?, _: String? ->
						if (retryCount < 2 && error != null) {
							retryCount += 1
							acknowledgePurchase(purchase)
						} else {
							val launchDataInner = pendingLaunch
							finishPayment(launchDataInner?.listener, getString2(R.string.fail))
						}
					}
				}
			}
		}
	}

	/**
	 * Walks the stack from the top and returns the first BaseBindingActivity, or null.
	 */
	fun getTopBaseActivity(): BaseBindingActivity<*, *>? {
		val lastIndex = ActivityStack.getActivities().lastIndex
		var index = lastIndex

		while (index >= 0) {
			val activity = com.norvonor.util.ActivityStack.getActivities()[index]
			if (activity is BaseBindingActivity<*, *>) {
				@Suppress("UNCHECKED_CAST")
				return activity as BaseBindingActivity<*, *>
			}
			index -= 1
		}
		return null
	}

	// Billing service disconnected
	override fun c() {
		connecting = false
	}

	fun startConnectionIfNeeded() {
		// Skips when already ready or when a connection is in progress.
		if (!billingClient.c() && !connecting) {
			connecting = true
			billingClient.g(this)
		}
	}

	@Suppress("DEPRECATION")
	fun queryProductDetails(launch: LaunchData) {
		launchAfterConnect = false
		val client = billingClient
		val skuList = listOf(launch.sku)
		val skus = ArrayList<String>(skuList)
		val params = n()
		params.a = "subs"
		params.b = skus
		client.f(params) { result, detailsList ->
			val activity = getTopBaseActivity()
			if (result.a == 0 && !detailsList.isNullOrEmpty() && activity != null) {
				val flowBuilder = com.android.billingclient.api.f.a()
				flowBuilder.b(detailsList[0])
				// An empty orderId launches without account ids, and acknowledgePurchase will then
				// ignore that purchase.
				if (launch.orderId.isNotEmpty()) {
					flowBuilder.setObfuscatedAccountId(launch.orderId)
					flowBuilder.setObfuscatedProfileId(launch.orderId)
				}
				billingClient.c(activity, flowBuilder.a())
			} else {
				finishPayment(launch.listener, getString2(R.string.fail))
			}
		}
	}

	/**
	 * Starts a purchase: creates a server order (createMode 1 uses B, else A with the device id),
	 * then launches billing.
	 */
	fun pay(vip: VipSchemeBean, createMode: Int, listener: ((Boolean, String) -> Unit)?) {
		// Each new payment gets a fresh budget of two acknowledgement retries.
		retryCount = 0
		EventUtil.logPurchase(vip, "commit", null)
		pendingVip = vip
		if (getTopBaseActivity() == null) {
			LogUtils.e("activity is null")
			finishPayment(listener, getString2(R.string.fail))
		} else {
			getTopBaseActivity()?.showLoading()
			val id = vip.id
			val productId = vip.productId
			getTopBaseActivity()?.let { activity ->
				launchRequestOnIO(activity, {
					if (createMode == 1) {
						Repository.executeHttp(CreateOrderBContinuation(id.toString()))
					} else {
						Repository.executeHttp(CreateOrderAContinuation(
							id.toString(),
							PreferenceStore.getDeviceId()
						))
					}
				}, null, null, LaunchRequestLambda(listener, productId))
			}
		}
	}

	/**
	 * Common failure path: logs, notifies, clears pending state and hides loading.
	 */
	fun finishPayment(listener: ((Boolean, String) -> Unit)?, message: String) {
		val vip = pendingVip
		if (vip != null) {
			EventUtil.logPurchase(vip, "fail", message)
		}
		listener?.invoke(false, message)
		pendingVip = null
		pendingLaunch = null
		getTopBaseActivity()?.hideLoading()
	}

	data class LaunchData(
		var sku: String, var orderId: String, var listener: (Boolean, String) -> Unit
	)

	object BillingClientFactory : () -> c {
		override fun invoke(): c {
			return com.android.billingclient.api.d(true, App.getInstance(), GooglePayUtil)
		}
	}
}
