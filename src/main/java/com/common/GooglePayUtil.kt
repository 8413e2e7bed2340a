/*
 * Drives subscription purchases through a lazily built Play Billing client. pay() records the plan
 * in pendingVip and asks the server to create an order. onBillingSetupFinished and
 * queryProductDetails then use the shared pendingLaunch to open the purchase screen. Purchases
 * reported by onPurchasesUpdated or onQueryPurchasesResponse go to acknowledgePurchase, which has
 * the server check the order before acknowledging with Play and notifying the listener. The
 * success path and finishPayment both clear pendingVip and pendingLaunch, so the next attempt
 * starts empty.
 */
package com.common

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import androidx.lifecycle.lifecycleScope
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
object GooglePayUtil : PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener {
	/**
	 * Set while a setup is in flight so startConnection is not called twice. Both setup and
	 * disconnect callbacks clear it.
	 */
	var connecting: Boolean = false
	/**
	 * When true, a successful setup passes pendingLaunch to queryProductDetails, which resets the
	 * flag.
	 */
	var launchAfterConnect = false
	/**
	 * Starts true, so the first successful connection looks up existing subscriptions. It is
	 * cleared once that query succeeds, so later reconnections skip the lookup.
	 */
	var queryOnConnect = true
	/**
	 * pendingVip and pendingLaunch hold the purchase in progress, shared between the billing
	 * callbacks.
	 */
	var pendingVip: VipSchemeBean? = null
	var pendingLaunch: LaunchData? = null
	/**
	 * Reset by pay. It caps the server-check retries in acknowledgePurchase.
	 */
	var retryCount = 0
	/**
	 * The client is built on first access of billingClient, and the factory registers this object
	 * as its purchase listener.
	 */
	val billingClientLazy = lazy(BillingClientFactory)
	val billingClient: BillingClient
		get() {
			return this.billingClientLazy.value
		}

	// Result of querying the existing purchases
	@Suppress("DEPRECATION")
	override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
		LogUtils.d(list)
		// Code 0 is OK. Each returned purchase goes to acknowledgePurchase, which ignores ones
		// already acknowledged.
		if (result.responseCode == 0) {
			queryOnConnect = false
			for (p in list) {
				acknowledgePurchase(p)
			}
		}
	}

	// Billing connection setup finished
	@Suppress("DEPRECATION")
	override fun onBillingSetupFinished(result: BillingResult) {
		connecting = false
		LogUtils.d(result)
		if (result.responseCode == 0) {
			if (queryOnConnect) {
				// Results arrive in onQueryPurchasesResponse.
				this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this)
			}
			if (launchAfterConnect) {
				val launchDataInner = pendingLaunch
				if (launchDataInner != null) {
					queryProductDetails(launchDataInner)
				}
			}
		} else {
			LogUtils.e("connect fail, " + result.debugMessage)
			// A failed setup fails the pending launch and clears the shared state.
			finishPayment(pendingLaunch?.listener, getString2(R.string.fail))
		}
	}

	// Purchases updated
	override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
		LogUtils.i("onPurchasesUpdated $result")
		// Entered when the code is not OK or no purchases came back. Code 1, user cancel, is
		// logged as "cancel"; every other error goes through finishPayment and is logged as
		// "fail".
		if (result.responseCode != 0 || list == null || list.isNotEmpty() != true) {
			if (result.responseCode == 1) {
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
		if (!purchase.isAcknowledged) {
			val token = purchase.purchaseToken
			val orderId = purchase.accountIdentifiers?.obfuscatedProfileId
			if (orderId.isNullOrBlank()) {
				return
			}
			// Without an activity there is no lifecycle scope to run the check in.
			if (getTopBaseActivity() == null) {
				finishPayment(pendingLaunch?.listener, getString2(R.string.pay_check_fail_please_refresh))
				return
			}
			getTopBaseActivity()?.let { activity ->
				activity.lifecycleScope.launchRequestOnIO({
					Repository.executeHttp(CheckOrderContinuation(orderId, token))
				}, null, null) {
					onSuccess = { _: String? ->
						val purchaseToken = token
						if (purchaseToken == null) {
							// A null token throws inside the success handler, before Play is told
							// anything.
							throw IllegalArgumentException("Purchase token must be set")
						}
						val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
						billingClient.acknowledgePurchase(params) { LogUtils.d(it) }
						val vip = pendingVip
						if (vip != null) {
							EventUtil.logPurchase(vip, "success", null)
							val priceString = vip.price;
							// Revenue is reported in USD using the plan's price string.
							Singular.revenue("USD", priceString, purchase)
						}
						val launchDataInner = pendingLaunch
						if (launchDataInner != null) {
							launchDataInner.listener.invoke(true, getString2(com.norvonor.R.string.success))
						}
						pendingVip = null
						pendingLaunch = null
					}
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
	 * Walks ActivityStack from its last entry backwards and returns the first BaseBindingActivity.
	 * For example, with [Base A, plain B], A is returned; an empty stack gives null.
	 */
	fun getTopBaseActivity(): BaseBindingActivity<*, *>? {
		val lastIndex = ActivityStack.activities.lastIndex
		var index = lastIndex

		while (index >= 0) {
			val activity = com.norvonor.util.ActivityStack.activities[index]
			if (activity is BaseBindingActivity<*, *>) {
				@Suppress("UNCHECKED_CAST")
				return activity as BaseBindingActivity<*, *>
			}
			index -= 1
		}
		return null
	}

	// Billing service disconnected
	override fun onBillingServiceDisconnected() {
		// Clearing the flag lets startConnectionIfNeeded reconnect later.
		connecting = false
	}

	fun startConnectionIfNeeded() {
		// The result arrives in onBillingSetupFinished.
		if (!billingClient.isReady && !connecting) {
			connecting = true
			billingClient.startConnection(this)
		}
	}

	@Suppress("DEPRECATION")
	fun queryProductDetails(launch: LaunchData) {
		// Reset here so a later reconnect does not relaunch the same flow.
		launchAfterConnect = false
		val client = billingClient
		val skuList = listOf(launch.sku)
		val skus = ArrayList<String>(skuList)
		val params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skus).build()
		client.querySkuDetailsAsync(params) { result, detailsList ->
			val activity = getTopBaseActivity()
			// Needs an OK code, at least one detail and a host activity. Only the first detail is
			// used.
			if (result.responseCode == 0 && !detailsList.isNullOrEmpty() && activity != null) {
				val flowBuilder = BillingFlowParams.newBuilder()
				flowBuilder.setSkuDetails(detailsList[0])
				if (launch.orderId.isNotEmpty()) {
					// The order id goes into both fields, and acknowledgePurchase reads the
					// profile id back to match the purchase to the server order.
					flowBuilder.setObfuscatedAccountId(launch.orderId)
					flowBuilder.setObfuscatedProfileId(launch.orderId)
				}
				billingClient.launchBillingFlow(activity, flowBuilder.build())
			} else {
				finishPayment(launch.listener, getString2(R.string.fail))
			}
		}
	}

	/**
	 * createMode 1 creates an order from the plan id alone; any other value also sends the device
	 * id. A null listener is replaced by a no-op.
	 */
	fun pay(vip: VipSchemeBean, createMode: Int, listener: ((Boolean, String) -> Unit)?) {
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
				activity.lifecycleScope.launchRequestOnIO({
					if (createMode == 1) {
						Repository.executeHttp(CreateOrderBContinuation(id.toString()))
					} else {
						Repository.executeHttp(CreateOrderAContinuation(
							id.toString(),
							PreferenceStore.getDeviceId()
						))
					}
				}, null, null, LaunchRequestLambda(listener ?: { _, _ -> }, productId))
			}
		}
	}

	/**
	 * Logs "fail" for the pending plan, reports false with the message, clears the shared state
	 * and hides loading.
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

	/**
	 * An empty orderId means no order id is attached to the billing flow.
	 */
	data class LaunchData(
		var sku: String, var orderId: String, var listener: (Boolean, String) -> Unit
	)

	object BillingClientFactory : () -> BillingClient {
		override fun invoke(): BillingClient {
			// Built with the application context; pending purchases are enabled for one-time
			// products.
			return BillingClient.newBuilder(App.getInstance()).setListener(GooglePayUtil)
				.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
		}
	}
}
