// Stand-in for com.google.firebase.Firebase (firebase-common-ktx; no registry here serves Firebase):
// the entry object that the Kotlin extensions (Firebase.analytics) hang on.
package com.google.firebase

object Firebase
