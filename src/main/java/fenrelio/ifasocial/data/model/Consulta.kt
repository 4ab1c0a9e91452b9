/*
 * Describes one consultation for Gson; SerializedName binds each property to its JSON key, so name
 * reads from nombre and renaming a property keeps the key.
 */
package fenrelio.ifasocial.data.model

import com.google.gson.annotations.SerializedName

data class Consulta(
        @SerializedName("uid") var uid: String,
        @SerializedName("nombre") var name: String,
        @SerializedName("fecha") var date: Long,
        @SerializedName("profecia") var profecy: String,
        @SerializedName("numero") var number: Int,
        @SerializedName("signos") var signos: ArrayList<SignoReducido>,
        @SerializedName("categorias") var categorias: ArrayList<Categoria>)
