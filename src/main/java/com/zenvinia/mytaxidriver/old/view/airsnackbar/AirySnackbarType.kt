/*
 * Declares an empty marker interface that adds only a type, no members.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

interface AirySnackbarType
