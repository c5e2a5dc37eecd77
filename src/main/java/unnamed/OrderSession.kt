/*
 * Holds one order's id, partner id, expiration, counter and status, and converts it to and from
 * the JSON that OrderCache stores. toJson writes the status by its enum name, which OrderCache
 * reads back with valueOf.
 */
package unnamed

import java.io.Serializable
import java.util.Locale
import kotlin.jvm.internal.DefaultConstructorMarker
import org.json.JSONObject

/**
 * The current order as persisted by [OrderCache].
 */
class OrderSession : Serializable {
  @JvmField var id: String? = null
  var partnerId: String? = null
  var expiration: Long = 0
  /**
   * Every constructor leaves the status at NEW; only OrderCache changes it.
   */
  var status = OrderStatus.NEW

  @JvmField var sessionCounter: Int = 0

  enum class OrderStatus {
    NEW,

    ELIGIBILITY,

    CLIENT_EXAM_CREATED,

    BOUNDARY_CONDITION,

    CLIENT_TIMEOUT,

    CLIENT_DRY_RUN,

    DRY_STICK,

    ALGO_ERROR,

    FLOW_MISMATCH,

    CLIENT_NEW_KIT,

    HAS_RESULTS,

    CLIENT_PENDING_PCP,

    AFTER_PCP,

    CLIENT_PENDING_SYMPTOMS,

    PENDING_SYMPTOMS,

    PENDING_ELIGIBILITY,

    CLIENT_EXPIRED_SYMPTOMS,

    CLIENT_HAS_SYMPTOMS,

    PENDING_DIAGNOSIS,

    HAS_DIAGNOSIS,

    FAILED_PATIENT_CONTACT;

    /**
     * The fixed locale keeps the result the same on devices whose default locale lowercases
     * letters differently.
     */
    fun toLowerName(): String = name.lowercase(Locale.ENGLISH)
  }

  constructor() {}
  /**
   * OrderCache calls this with null to get a session at defaults before filling it from JSON.
   */
  constructor(marker: DefaultConstructorMarker?) : super() {
    this.id = null
    this.partnerId = null
    this.expiration = 0
    status = OrderStatus.NEW
  }

  constructor(id: String?, partnerId: String?,
              expiration: Long) {
    this.id = id
    this.partnerId = partnerId
    this.expiration = expiration
    status = OrderStatus.NEW
  }

  fun toJson(): JSONObject {
    val json = JSONObject()
    try {
      // With org.json, putting a null value removes the key, so a null id or partner id is simply
      // absent and reads back as null.
      json.put("id", this.id)
      json.put("partnerId", this.partnerId)
      json.put("sessionCounter", this.sessionCounter)
      json.put("expiration", this.expiration)
      json.put("status", this.status.toString())
    } catch (e: Exception) {
    }

    return json
  }

  override fun toString(): String {
    return StringBuilder("Order { id: ").append(this.id)
        .append(", partnerId: ")
        .append(this.partnerId)
        .append(", sessionCounter: ")
        .append(this.sessionCounter)
        .append(", status: ")
        .append(this.status)
        .append(" }")
        .toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderSession) return false
    // Status and sessionCounter are ignored, so two sessions at different steps of the same order
    // are equal; hashCode uses the same three fields.
    return id == other.id && partnerId == other.partnerId && expiration == other.expiration
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (partnerId?.hashCode() ?: 0)
    result = 31 * result + expiration.hashCode()
    return result
  }
}
