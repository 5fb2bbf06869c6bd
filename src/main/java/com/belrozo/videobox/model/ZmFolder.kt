/*
 * Serializable value holding a folder's id, optional name and optional search flag.
 */
package com.belrozo.videobox.model

import java.io.Serializable

data class ZmFolder(
    val id: String,
    val name: String? = null,
    val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean? = null
): Serializable
