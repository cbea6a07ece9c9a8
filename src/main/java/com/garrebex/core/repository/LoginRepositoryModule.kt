/*
 * Builds a LoginRepository from its auth requests, Realm app, user storage, tracking, purchase
 * manager and Google sign-in request. The single Context passed in serves twice: it is forwarded
 * as is and also used to create the credential manager.
 */
package com.garrebex.core.repository

import android.content.Context

import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.login.LoginRequest
import com.garrebex.core.request.requests.auth.login.google.GoogleSignInRequest
import com.garrebex.core.request.requests.auth.recover.RecoverRequest
import com.garrebex.core.request.requests.user.create.CreateRequest
import com.garrebex.core.storage.datastore.user.UserDataSource

import androidx.credentials.CredentialManager

import io.realm.kotlin.mongodb.App

object LoginRepositoryModule {

    /**
     * Nothing is cached, so every call makes a fresh LoginRepository and calls
     * CredentialManager.create again; callers that need one shared instance must keep the result.
     */
    fun provideLoginRepository(
        create: CreateRequest,
        login: LoginRequest,
        restore: RecoverRequest,
        app: App,
        dataSource: UserDataSource,
        tracking: TrackingRepository,
        purchase: PurchaseManager,
        googleSignInRequest: GoogleSignInRequest,
        context: Context
    ): LoginRepository {
        // Parameter names differ from constructor names: dataSource becomes storage, tracking
        // becomes track, purchase becomes purchaseManager. The same context also builds
        // credentialManager.
        return LoginRepository(
            create = create,
            login = login,
            restore = restore,
            realmApp = app,
            storage = dataSource,
            track = tracking,
            purchaseManager = purchase,
            credentialManager = CredentialManager.create(context),
            googleSignInRequest = googleSignInRequest,
            context = context
        )
    }

}
