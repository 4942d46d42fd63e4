package ui.fragment;

import androidx.fragment.app.strictmode.FragmentStrictMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link Runnable} that checks its policy and violation and then throws the violation.
 */
public final class PolicyViolationTask implements Runnable {
        public final FragmentStrictMode.Policy policy;
        public final FragmentViolationException violation;

        /**
         * Both values are kept in final fields, so every run sees the pair handed in here.
         */
        public PolicyViolationTask(final FragmentStrictMode.Policy policy, final FragmentViolationException violation) {

            this.policy = policy;
            this.violation = violation;
        }

        @Override
        public void run() {
            // Reads the fields into locals before the checks below.
            final FragmentStrictMode.Policy policy = this.policy;
            final FragmentViolationException violation = this.violation;
            Intrinsics.checkNotNullParameter(policy, "$policy");
            Intrinsics.checkNotNullParameter(violation, "$violation");
            policy.getClass();
            // always ends in the violation itself
            throw violation;
        }
    }
