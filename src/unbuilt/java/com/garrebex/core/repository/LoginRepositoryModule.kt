package com.garrebex.core.repository

import android.content.Context

import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.login.LoginRequest
import com.garrebex.core.request.requests.auth.login.google.GoogleSignInRequest
import com.garrebex.core.request.requests.auth.recover.RecoverRequest
import com.garrebex.core.request.requests.user.create.CreateRequest
import com.garrebex.core.storage.datastore.user.UserDataSource

import i3.j_2

import mm.a_2

object LoginRepositoryModule {

    /**
     * Each call builds a new LoginRepository.
     */
    fun provideLoginRepository(
        create: CreateRequest,
        login: LoginRequest,
        restore: RecoverRequest,
        app: a_2,
        dataSource: UserDataSource,
        tracking: TrackingRepository,
        purchase: PurchaseManager,
        googleSignInRequest: GoogleSignInRequest,
        context: Context
    ): LoginRepository {
        // Parameter names differ from constructor names: dataSource becomes userStorage, tracking
        // becomes track, purchase becomes purchaseManager. The same context also builds
        // createGoogleClient.
        return LoginRepository(
            create = create,
            login = login,
            restore = restore,
            app = app,
            userStorage = dataSource,
            track = tracking,
            purchaseManager = purchase,
            createGoogleClient = j_2.a.a(context),
            signIn = googleSignInRequest,
            context = context
        )
    }

}
