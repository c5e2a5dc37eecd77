/*
 * Keeps the current order, its chat sections and the latest success and failure times in memory
 * and mirrors them to "orders.json" through the file store. The init block loads that file, or
 * writes a fresh one if it is absent, and then logs any loaded order. setOrderId, updateStatus and
 * onChatDependenciesChanged each change state and then call save, which rewrites the whole file.
 * Success and failure times drive isSuccessLatest, which decides whether a replaced order adds to
 * the stored successful order count.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class OrderCache(
    private val analytics: AnalyticsLogger,
    private val fileStore: JsonFileStore,
    @JvmField val preferences: PreferencesStore,
    private val chatDependenciesFactory: SectionCodec) {

  /**
   * Null until an order is loaded or set; setOrderId with a null or empty id clears it again.
   */
  @JvmField var currentOrder: OrderSession? = null
  /**
   * Public and mutable; after assigning it directly, callers must call onChatDependenciesChanged,
   * or the change is lost on the next load.
   */
  @JvmField var chatDependencies: Map<SectionCodec.SectionType, SectionCodec.Section> = emptyMap()

  @JvmField var successfulOrderTimestamp: Long? = null
  var failedOrderTimestamp: Long? = null

  init {
    // Rebuilds a session from its saved JSON; a missing or unknown "status" makes valueOf or
    // getString throw, so the whole order becomes null.
    fun constructOrder(orderData: JSONObject): OrderSession? {
      return try {
        return OrderSession(null).apply {
          id = orderData.optString("id", null)
          partnerId = orderData.optString("partnerId", null)
          sessionCounter = orderData.optInt("sessionCounter")
          expiration = orderData.optLong("expiration")
          status = OrderSession.OrderStatus.valueOf(orderData.getString("status"))
        }
      } catch (e: Exception) {
        null
      }
    }
    fun doRead() {
      // Any failure here, including a non-object result, is swallowed by the caller, so fields
      // read before the failure keep their values and later ones stay at their defaults.
      val readJSON = fileStore.read(null, "orders.json") as JSONObject
      if (readJSON.has("currentOrderData")) {
        currentOrder = constructOrder(readJSON.getJSONObject("currentOrderData"))
      }
      if (readJSON.has("chatDependencies")) {
        val jsonObject = readJSON.getJSONObject("chatDependencies")
        chatDependencies = chatDependenciesFactory.parseSections(jsonObject)
      }
      if (readJSON.has("successfulOrderTimestamp")) {
        successfulOrderTimestamp = readJSON.getLong("successfulOrderTimestamp")
      }
      if (readJSON.has("failedOrderTimestamp")) {
        failedOrderTimestamp = readJSON.getLong("failedOrderTimestamp")
      }
    }

    if (fileStore.exists(null, "orders.json")) {
      try {
        doRead()
      } catch (e: Exception) {
      }
    } else {
      // With 0 this builds "order_cache_v0"; the old file is removed before the first save writes
      // an empty object.
      val olderCacheFileName = String.format("order_cache_v%s", 0)
      fileStore.remove(olderCacheFileName)
      save()
    }

    if (currentOrder != null) {
      analytics.logOrder(currentOrder?.id, currentOrder?.partnerId, currentOrder?.expiration ?: 0L)
    }
  }


  /**
   * What to do when a new orderId or partnerOrderId gets set
   */
  fun setOrderId(providedOrderId: String?) {
    fun currentOrderIdMatches(id: String?): Boolean {
      return currentOrder?.id == id
    }
    fun currentPartnerIdMatches(partnerId: String?): Boolean {
      return currentOrder?.partnerId == partnerId
    }
    // Clearing falls through to the save at the end, so the file loses the order and its chat
    // sections.
    if (providedOrderId == null || providedOrderId.isEmpty()) {
      currentOrder = null
      chatDependencies = emptyMap()
    } else {
      // An existing order whose id is still null takes the new id instead of being replaced, and
      // so keeps its status and expiration.
      if (currentOrder != null && (currentOrder?.id == null ||
              currentOrderIdMatches(providedOrderId))) {
        currentOrder?.id = providedOrderId
        analytics.logOrder(currentOrder?.id, currentOrder?.partnerId, currentOrder?.expiration ?: 0L)
        return save()
      } else if (currentOrderIdMatches(providedOrderId)) {
        return save()
      } else if (providedOrderId.isEmpty()) {
        throw IllegalStateException("Both orderId and partnerOrderId null")
      } else if (currentOrder != null && currentOrder?.id != null &&
          currentOrderIdMatches(providedOrderId)) {
        return save()
      } else if (currentOrder != null && currentOrder?.partnerId != null &&
          currentPartnerIdMatches(null)) {
        return save()
      } else {
        //it's an entirely new order
        // the order it replaces counts as a successful one when its success is the latest
        if (currentOrder != null && successfulOrderTimestamp != null && isSuccessLatest) {
          preferences.sharedPreferences.edit().putInt("successfulOrderCount", preferences.successfulOrderCount + 1).apply()
        }
        chatDependencies = emptyMap()
        // A new order starts with no partner id, expiration 0 and status NEW.
        val session = OrderSession(providedOrderId, null, 0)
        analytics.logOrder(session.id, session.partnerId, session.expiration)
        analytics.logEvent(false, AnalyticsEvent.NEW_ORDER)
        currentOrder = session
      }
    }
    save()
  }

  /**
   * True when the timestamp is at most 86,400,000 ms (24 hours) old; a timestamp in the future
   * gives a negative difference and also counts as recent.
   */
  fun isRecent(timestamp: Long?): Boolean {
    return timestamp != null && System.currentTimeMillis() - timestamp <= 1000 * 60 * 60 * 24
  }

  fun updateStatus(status: OrderSession.OrderStatus) {
    // Setting the same status again does nothing and does not save; the side effects run while the
    // old status is still in place.
    if (currentOrder != null && currentOrder?.status != status) {
      when (status) {
        OrderSession.OrderStatus.AFTER_PCP -> {}
        OrderSession.OrderStatus.PENDING_ELIGIBILITY -> markSuccessfulOrder()
        OrderSession.OrderStatus.CLIENT_NEW_KIT -> preferences.setOrderFlag(false)
        OrderSession.OrderStatus.HAS_RESULTS -> markSuccessfulOrder()
        OrderSession.OrderStatus.CLIENT_EXPIRED_SYMPTOMS -> {}
        OrderSession.OrderStatus.CLIENT_DRY_RUN -> preferences.setOrderFlag(true)
        OrderSession.OrderStatus.DRY_STICK -> {
          preferences.setOrderFlag(false)
          failedOrderTimestamp = System.currentTimeMillis()
        }
        OrderSession.OrderStatus.ALGO_ERROR -> {
          preferences.setOrderFlag(false)
          failedOrderTimestamp = System.currentTimeMillis()
        }
        OrderSession.OrderStatus.CLIENT_TIMEOUT -> {
          preferences.setOrderFlag(false)
          failedOrderTimestamp = System.currentTimeMillis()
        }
        OrderSession.OrderStatus.BOUNDARY_CONDITION -> {}
        OrderSession.OrderStatus.CLIENT_PENDING_PCP -> {
          markSuccessfulOrder()
          preferences.sharedPreferences.edit().putString("pcpConfirmationStatus", AnalysisPresenter.PcpStatus.PENDING.name).apply()
          preferences.sharedPreferences.edit().putString("lastResultsOrderId", currentOrder?.id).apply()
        }
        OrderSession.OrderStatus.PENDING_SYMPTOMS -> {
          // Reads the old status: coming from PENDING_ELIGIBILITY, success was already marked on
          // that step, so the time is not moved forward.
          if (currentOrder?.status != OrderSession.OrderStatus.PENDING_ELIGIBILITY) {
            markSuccessfulOrder()
          }
        }
        OrderSession.OrderStatus.FLOW_MISMATCH -> {
          preferences.setOrderFlag(false)
          failedOrderTimestamp = System.currentTimeMillis()
        }
        OrderSession.OrderStatus.CLIENT_PENDING_SYMPTOMS -> {
          // Throws before the status is stored, so the order and the file stay unchanged.
          val s = "Someone processed order with deprecated status: " + currentOrder?.status
          throw IllegalStateException(s)
        }
        OrderSession.OrderStatus.ELIGIBILITY -> {}
        OrderSession.OrderStatus.CLIENT_EXAM_CREATED -> {}
        else -> {}
      }
      // Both timestamps set above are only written to disk by this save.
      currentOrder?.status = status
      save()
    }
  }

  fun onChatDependenciesChanged() {
    save()
  }

  /**
   * Does not save by itself; the caller in updateStatus saves after setting the new status.
   */
  fun markSuccessfulOrder() {
    preferences.setOrderFlag(false)
    successfulOrderTimestamp = System.currentTimeMillis()
  }

  /**
   * Keys are left out when their values are absent, matching the has checks in doRead; a
   * JSONException keeps whatever was added so far, and the file is still written.
   */
  private fun save() {
    val jsonObject = JSONObject()
    try {
      if (currentOrder != null) {
        jsonObject.put("currentOrderData", currentOrder?.toJson())
      }
      if (!chatDependencies.isEmpty()) {
        jsonObject.put("chatDependencies", chatDependenciesFactory.toJson(chatDependencies))
      }
      successfulOrderTimestamp?.let { jsonObject.put("successfulOrderTimestamp", it) }
      failedOrderTimestamp?.let { jsonObject.put("failedOrderTimestamp", it) }
    } catch (e: JSONException) {
    }

    fileStore.write(jsonObject, "", "orders.json")
  }

  val isSuccessLatest: Boolean
    get() {
      // Missing times count as 0, and ties favour success: both null gives 0 >= 0, true; success
      // 5000 and failure 7000 gives false.
      return (successfulOrderTimestamp ?: 0) >= (failedOrderTimestamp ?: 0)
    }

}
