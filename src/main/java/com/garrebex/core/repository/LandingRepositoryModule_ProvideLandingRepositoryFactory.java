/*
 * Supplies a LandingRepository through the singleton LandingRepositoryModule.INSTANCE, from
 * providers of the questions request, the reply request, a TrackingRepository and a Context. get()
 * reads the four providers in that order and passes them to the static provideLandingRepository,
 * which calls the module and rejects null. No module instance is stored, unlike in the tracking
 * and calendar module factories, because the module is reached through its static INSTANCE field.
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.domain.repositories.tracking.TrackingRepository;
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequest;
import com.garrebex.core.request.requests.auth.landing.questions.QuestionsRequest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingRepositoryModule_ProvideLandingRepositoryFactory implements Provider {
    private final Provider questionsRequestProvider;

    private final Provider replyQuestionsRequestProvider;

    /**
     * Carries a TrackingRepository, so building a LandingRepository also resolves whatever
     * TrackingRepository binding this provider is tied to.
     */
    private final Provider trackingProvider;

    private final Provider contextProvider;

    public LandingRepositoryModule_ProvideLandingRepositoryFactory(Provider questionsRequestProvider, Provider replyQuestionsRequestProvider, Provider trackingProvider, Provider contextProvider) {
        this.questionsRequestProvider = questionsRequestProvider;
        this.replyQuestionsRequestProvider = replyQuestionsRequestProvider;
        this.trackingProvider = trackingProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LandingRepository get() {
        return provideLandingRepository((QuestionsRequest)this.questionsRequestProvider.get(), (ReplyQuestionsRequest)this.replyQuestionsRequestProvider.get(), (TrackingRepository)this.trackingProvider.get(), (Context)this.contextProvider.get());
    }

    public static LandingRepositoryModule_ProvideLandingRepositoryFactory create(Provider questionsRequestProvider, Provider replyQuestionsRequestProvider, Provider trackingProvider, Provider contextProvider) {
        return new LandingRepositoryModule_ProvideLandingRepositoryFactory(questionsRequestProvider, replyQuestionsRequestProvider, trackingProvider, contextProvider);
    }

    public static LandingRepository provideLandingRepository(QuestionsRequest questionsRequest, ReplyQuestionsRequest replyQuestionsRequest, TrackingRepository tracking, Context context) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never returns null.
        return (LandingRepository)Preconditions.checkNotNullFromProvides(LandingRepositoryModule.INSTANCE.provideLandingRepository(questionsRequest, replyQuestionsRequest, tracking, context));
    }
}
