package ui.fragment;

import m3.f_2;

/**
 * A {@link Runnable} that checks its policy and violation and then ends in a NullPointerException.
 */
public final class PolicyViolationTask implements Runnable {
        public final FragmentPolicies.ViolationPolicy policy;
        public final FragmentViolationException violation;

        /**
         * Both values are kept in final fields, so every run sees the pair handed in here.
         */
        public PolicyViolationTask(final FragmentPolicies.ViolationPolicy policy, final FragmentViolationException violation) {

            this.policy = policy;
            this.violation = violation;
        }

        @Override
        public void run() {
            // Reads the fields into locals before the checks below.
            final FragmentPolicies.ViolationPolicy policy = this.policy;
            final FragmentViolationException violation = this.violation;
            f_2.e(policy, "$policy");
            f_2.e(violation, "$violation");
            policy.getClass();
            // always ends in a NullPointerException
            throw null;
        }
    }
