package com.alvotia;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** A consent listener the test waits on, idling the main looper where the SDK posts the result. */
class ConsentAnswer implements ConsentListener {
    final AtomicReference<ConsentResult> result = new AtomicReference<ConsentResult>();

    @Override
    public void onConsentResult(ConsentResult consentResult) {
        result.set(consentResult);
    }

    Map<String, ConsentState> await() throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return result.get().getResult();
    }

    static Map<String, ConsentState> check(Set<String> consentTypes) throws InterruptedException {
        ConsentAnswer answer = new ConsentAnswer();
        Alvotia.checkConsent(answer, consentTypes);
        return answer.await();
    }
}
