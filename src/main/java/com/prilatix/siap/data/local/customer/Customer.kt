/*
 * A Room entity holding one customer's profile and login fields, which can also be passed between
 * Android components as a Parcelable or a Serializable. writeToParcel writes the eleven strings in
 * declaration order, and Creator.createFromParcel reads them back in that order into the
 * constructor. CREATOR exposes that Creator to the platform.
 */
package com.prilatix.siap.data.local.customer

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
data class Customer(
    @PrimaryKey
    var id: String,
    var controlNumber: String,
    var name: String,
    var address: String,
    var phone: String,
    var email: String,
    var type: String,
    var regionCode: String,
    var regionName: String,
    var username: String,
    var password: String
) : Serializable, Parcelable {

    /**
     * Parcels carry no field names, so any reordering or added field here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(controlNumber)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Each value is cast to a non-null String, so a null or missing entry in the parcel
            // throws here instead of building a Customer.
            return Customer(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
