/*
 * Checks the results of ValidateUserPasswordUseCase for a current, new and confirming password. An
 * account name is stored in SharedPreferences first, and a new password equal to it must be
 * rejected.
 */
package jp.cylevia.teachme_biz.usecase.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import jp.cylevia.teachme_biz.domain.UserPassword;
import jp.cylevia.teachme_biz.domain.UserPasswordValidator;
import jp.cylevia.teachme_biz.domain.UserPasswordValidator.ValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules a password change is checked against before it is sent (settings: change password). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidateUserPasswordUseCaseTest {
    private static final String STRONG = "Tr0ub4dor&3-horse-staple";

    private ValidationResult validate(String current, String next, String confirm) {
        // commit writes the name at once, before execute reads it, and each call overwrites the
        // same value.
        SharedPreferences account = RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE);
        account.edit().putString("account_name", "taro-the-owner-2024").commit();
        return new ValidateUserPasswordUseCase(account, new UserPasswordValidator())
                .execute(new UserPassword(current), new UserPassword(next), new UserPassword(confirm));
    }

    @Test
    public void aConfirmedStrongPasswordPasses() {
        // two separate instances with the same text: the confirmation matches
        assertEquals(ValidationResult.OK, validate("current-pass", STRONG, STRONG));
    }

    @Test
    public void eachRuleReportsItsOwnFailure() {
        // Each case breaks a single rule and keeps the others valid, so the result code it gets
        // back can only come from that rule: a mismatched confirmation, a short current password,
        // an apostrophe in the new password, or a new password equal to the account name.
        assertEquals(ValidationResult.PASSWORD_NOT_MATCH, validate("current-pass", STRONG, STRONG + "x"));
        assertEquals(ValidationResult.INVALID_CURRENT_PASSWORD_LENGTH, validate("short", STRONG, STRONG));
        assertEquals(ValidationResult.INVALID_CHARACTER, validate("current-pass", STRONG + "'", STRONG + "'"));
        assertEquals(ValidationResult.SAME_WITH_ACCOUNT_NAME, validate("current-pass", "taro-the-owner-2024", "taro-the-owner-2024"));
    }
}
