/*
 * Immutable model of a diagnosis record built from JSON. fromJson reads a required status plus an
 * optional type, date, pharmacy, delivery and medication list, and builds the nested Pharmacy and
 * Delivery value classes from it. Each class checks its required string fields for null at
 * construction, and each defines field-by-field equals, a 31-multiplier hashCode and a toString
 * listing every field. Any exception raised while parsing makes fromJson return null instead of a
 * partial object, so callers must handle a null result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Diagnosis {
    public final DiagnosisStatus status;
    public final DiagnosisType diagnosisType;
    /**
     * Null when the JSON lacked the date or carried 0; fromJson never stores 0 here.
     */
    public final Long diagnosisDate;
    public final Pharmacy pharmacy;
    public final Delivery delivery;
    /**
     * Null when the JSON had no medications array; an empty array gives a zero-length array rather
     * than null.
     */
    public final String[] medications;
    public Diagnosis(DiagnosisStatus status, DiagnosisType diagnosisType, Long diagnosisDate, Pharmacy pharmacy,
                      Delivery delivery, String[] medications) {
        // Only status is checked; every other field may be null, and equals, hashCode and toString
        // below allow for that.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.diagnosisType = diagnosisType;
        this.diagnosisDate = diagnosisDate;
        this.pharmacy = pharmacy;
        this.delivery = delivery;
        this.medications = medications;
    }

    /**
     * Returns null rather than throwing for any exception raised inside the try, such as a missing
     * required key, an enum name that matches no constant, or a nested object lacking one of its
     * keys; one bad nested field therefore discards the whole record.
     */
    public static Diagnosis fromJson(JSONObject jsonObject) {
        // Sits outside the try, so a null argument still throws instead of yielding null.
        Intrinsics.checkNotNullParameter(jsonObject, "readObject");
        try {
            String enumName = jsonObject.getString("status");
            Intrinsics.checkNotNullExpressionValue(enumName, "it");
            // valueOf is case-sensitive and must match a constant exactly; "pending_diagnosis"
            // would throw and end in a null result.
            final DiagnosisStatus status = DiagnosisStatus.valueOf(enumName);
            enumName = JsonValues.optNullableString(jsonObject, "diagnosis");
            // An absent type is allowed, but a present name that matches no constant still throws
            // through valueOf.
            final DiagnosisType diagnosisType = enumName != null ? DiagnosisType.valueOf(enumName) : null;
            final long actualDiagnosisDate = jsonObject.optLong("diagnosisDate");
            // optLong gives 0 when the key is missing or not convertible, so 0 doubles as "no
            // date": a stored value of 0 also comes back as null.
            final Long diagnosisDate = actualDiagnosisDate != 0 ? actualDiagnosisDate : null;
            JSONObject jsonPharmacyObject = jsonObject.optJSONObject("pharmacy");
            Pharmacy pharmacy = null;
            // The pharmacy object is optional, but once present all eight keys are required;
            // lacking, say, pharmacyNotice throws and fromJson returns null.
            if (jsonPharmacyObject != null) {
                final String name = jsonPharmacyObject.getString("name");
                final String address = jsonPharmacyObject.getString("address");
                final String city = jsonPharmacyObject.getString("city");
                final String county = jsonPharmacyObject.getString("county");
                final String postcode = jsonPharmacyObject.getString("postcode");
                final String pharmacyNotice = jsonPharmacyObject.getString("pharmacyNotice");
                // getDouble accepts numbers and numeric strings; any other value throws and voids
                // the whole result.
                final double longitude = jsonPharmacyObject.getDouble("longitude");
                final double latitude = jsonPharmacyObject.getDouble("latitude");
                pharmacy = new Pharmacy(
                        name, address, city, county, postcode, pharmacyNotice, longitude, latitude);
            }
            JSONObject jsonDeliveryObject = jsonObject.optJSONObject("delivery");
            Delivery delivery = null;
            // Same rule as pharmacy: optional as a whole, but all five keys are required when it
            // is present.
            if (jsonDeliveryObject != null) {
                final String deliveryAddress = jsonDeliveryObject.getString("address");
                final String deliveryCity = jsonDeliveryObject.getString("city");
                final String deliveryCounty = jsonDeliveryObject.getString("county");
                final String deliveryPostcode = jsonDeliveryObject.getString("postcode");
                final String description = jsonDeliveryObject.getString("description");
                delivery = new Delivery(
                        deliveryAddress, deliveryCity, deliveryCounty, deliveryPostcode, description);
            }
            JSONArray medicationsJson = jsonObject.optJSONArray("medications");
            String[] medications = null;
            if (medicationsJson != null) {
                // Sized from the array length so indices line up one to one; ["a","b"] becomes a
                // two-element array in the same order.
                medications = new String[medicationsJson.length()];
                for (int i = 0; i < medicationsJson.length(); i++) {
                    medications[i] = medicationsJson.getString(i);
                }
            }
            return new Diagnosis(
                    status, diagnosisType, diagnosisDate, pharmacy, delivery, medications);
        } catch (Exception ignored) {

        }
        return null;
    }

    public enum DiagnosisStatus {
        PENDING_DIAGNOSIS,
        PENDING_PATIENT_RESPONSE,
        FAILED_PATIENT_CONTACT,
        HAS_DIAGNOSIS
    }

    public enum DiagnosisType {
        SIMPLE_UTI,
        SIMPLE_UTI_WITH_BLOOD,
        UNLIKELY_UTI,
        UNLIKELY_UTI_WITH_BLOOD,
        COMPLICATED_UTI,
        COMPLICATED_UTI_WITH_BLOOD,
        UNABLE_TO_DIAGNOSE
    }

    /**
     * Pharmacy location; its six strings must be non-null, and the coordinates are plain doubles
     * with no range check here.
     */
    public static final class Pharmacy {
        public final String name;
        public final String address;
        public final String city;
        public final String county;
        public final String postcode;
        public final String pharmacyNotice;
        public final double longitude;
        public final double latitude;

        public Pharmacy(String name, String address, String city, String county, String postcode, String pharmacyNotice, double longitude, double latitude) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(county, "county");
            Intrinsics.checkNotNullParameter(postcode, "postcode");
            Intrinsics.checkNotNullParameter(pharmacyNotice, "pharmacyNotice");
            this.name = name;
            this.address = address;
            this.city = city;
            this.county = county;
            this.postcode = postcode;
            this.pharmacyNotice = pharmacyNotice;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Pharmacy)) return false;

            Pharmacy pharmacy = (Pharmacy) o;

            if (!Intrinsics.areEqual(name, pharmacy.name)) return false;
            if (!Intrinsics.areEqual(address, pharmacy.address)) return false;
            if (!Intrinsics.areEqual(city, pharmacy.city)) return false;
            if (!Intrinsics.areEqual(county, pharmacy.county)) return false;
            if (!Intrinsics.areEqual(postcode, pharmacy.postcode)) return false;
            if (!Intrinsics.areEqual(pharmacyNotice, pharmacy.pharmacyNotice))
                return false;
            // Double.compare rather than == makes NaN equal to itself and tells 0.0 from -0.0,
            // matching the bit-based hash below.
            if (Double.compare(longitude, pharmacy.longitude) != 0) return false;
            return Double.compare(latitude, pharmacy.latitude) == 0;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Standard 31-multiplier chain over the fields in declaration order; for two fields a
            // and b the result is 31*h(a)+h(b).
            result = (name != null ? name.hashCode() : 0);
            result = 31 * result + (address != null ? address.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (county != null ? county.hashCode() : 0);
            result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
            result = 31 * result + (pharmacyNotice != null ? pharmacyNotice.hashCode() : 0);
            // Folds the 64-bit pattern into an int by XOR of its high and low halves, as
            // Double.hashCode does; 0.0 contributes 0, while -0.0 contributes Integer.MIN_VALUE.
            temp = Double.doubleToLongBits(longitude);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(latitude);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Pharmacy(name=").append(name).append(", address=").append(address).append(", city=").append(city)
                    .append(", county=").append(county).append(", postcode=").append(postcode).append(", pharmacyNotice=").append(pharmacyNotice)
                    .append(", longitude=").append(longitude).append(", latitude=").append(latitude).append(")").toString();
        }
    }

    /**
     * Delivery destination; unlike Pharmacy it carries a free-text description and no coordinates,
     * and all five strings must be non-null.
     */
    public static final class Delivery {
        public final String address;
        public final String city;
        public final String county;
        public final String postcode;
        public final String description;

        public Delivery(String address, String city, String county, String postcode, String description) {
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(county, "county");
            Intrinsics.checkNotNullParameter(postcode, "postcode");
            Intrinsics.checkNotNullParameter(description, "description");
            this.address = address;
            this.city = city;
            this.county = county;
            this.postcode = postcode;
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Delivery)) return false;

            Delivery delivery = (Delivery) o;

            if (!Intrinsics.areEqual(address, delivery.address)) return false;
            if (!Intrinsics.areEqual(city, delivery.city)) return false;
            if (!Intrinsics.areEqual(county, delivery.county)) return false;
            if (!Intrinsics.areEqual(postcode, delivery.postcode)) return false;
            return Intrinsics.areEqual(description, delivery.description);

        }

        @Override
        public int hashCode() {
            int result = (address != null ? address.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (county != null ? county.hashCode() : 0);
            result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Delivery(address=").append(address).append(", city=").append(city)
                    .append(", county=").append(county).append(", postcode=").append(postcode).append(", description=").append(description).append(")").toString();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Diagnosis)) return false;

        Diagnosis diagnosis = (Diagnosis) o;

        // areEqual compares the enums, the Long and the nested objects by value and treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(status, diagnosis.status)) return false;
        if (!Intrinsics.areEqual(diagnosisType, diagnosis.diagnosisType)) return false;
        if (!Intrinsics.areEqual(diagnosisDate, diagnosis.diagnosisDate)) return false;
        if (!Intrinsics.areEqual(pharmacy, diagnosis.pharmacy)) return false;
        if (!Intrinsics.areEqual(delivery, diagnosis.delivery)) return false;
        return Intrinsics.areEqual(medications, diagnosis.medications);

    }

    @Override
    public int hashCode() {
        int result = (status != null ? status.hashCode() : 0);
        result = 31 * result + (diagnosisType != null ? diagnosisType.hashCode() : 0);
        result = 31 * result + (diagnosisDate != null ? diagnosisDate.hashCode() : 0);
        result = 31 * result + (pharmacy != null ? pharmacy.hashCode() : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        // Arrays.hashCode hashes the medication list element by element and gives the same value
        // for equal contents.
        result = 31 * result + (medications != null ? Arrays.hashCode(medications) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the medications as [a, b], or null for a missing list.
        return new StringBuilder("Diagnosis(status=").append(status).append(", diagnosisType=").append(diagnosisType)
                .append(", diagnosisDate=").append(diagnosisDate).append(", pharmacy=").append(pharmacy).append(", delivery=").append(delivery)
                .append(", medications=").append(Arrays.toString(medications)).append(")").toString();
    }
}
