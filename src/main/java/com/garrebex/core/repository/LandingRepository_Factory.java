/*
 * Constructs LandingRepository directly from the same four dependencies the module path uses,
 * without going through LandingRepositoryModule. Each get() reads the providers and calls the
 * constructor, so every call yields a new repository.
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.domain.repositories.tracking.TrackingRepository;
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequest;
import com.garrebex.core.request.requests.auth.landing.questions.QuestionsRequest;

import javax.inject.Provider;

public final class LandingRepository_Factory implements Provider {
    private final Provider questionsProvider;

    /**
     * answerProvider must yield a ReplyQuestionsRequest and trackProvider a TrackingRepository.
     * The casts in get() enforce this only when get() runs.
     */
    private final Provider answerProvider;

    private final Provider trackProvider;

    private final Provider contextProvider;

    public LandingRepository_Factory(Provider questionsProvider, Provider answerProvider, Provider trackProvider, Provider contextProvider) {
        this.questionsProvider = questionsProvider;
        this.answerProvider = answerProvider;
        this.trackProvider = trackProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LandingRepository get() {
        // The providers are read left to right, so Context is resolved last; order matters only
        // for any side effects the providers have.
        return newInstance((QuestionsRequest)this.questionsProvider.get(), (ReplyQuestionsRequest)this.answerProvider.get(), (TrackingRepository)this.trackProvider.get(), (Context)this.contextProvider.get());
    }

    public static LandingRepository_Factory create(Provider questionsProvider, Provider answerProvider, Provider trackProvider, Provider contextProvider) {
        return new LandingRepository_Factory(questionsProvider, answerProvider, trackProvider, contextProvider);
    }

    /**
     * No null check on the result is needed, since a constructor cannot return null.
     */
    public static LandingRepository newInstance(QuestionsRequest questionsRequest, ReplyQuestionsRequest replyQuestionsRequest, TrackingRepository tracking, Context context) {
        return new LandingRepository(questionsRequest, replyQuestionsRequest, tracking, context);
    }
}
