/*
 * Retrofit declarations of the server's identity calls, written as Kotlin suspend functions that
 * take a Continuation and return Object. Three login variants post the same form to connect/token
 * and differ only in their trailing fields: a new-device code, or a two-factor token, provider and
 * remember flag. refreshToken posts a shorter form to the same endpoint, and prelogin sends a
 * request object as its body. The DefaultImpls helpers fill in omitted arguments chosen by a bit
 * mask and then call the matching interface method.
 */
package mivera.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The Authorization endpoints for the mivera server.
 */
public interface IdentityApi {

    @FormUrlEncoded
    @POST("connect/token")
    Object login(@Header("Auth-Email") String authEmailB64, @Header("device-type") String deviceType, @Header("cache-control") String cacheControl, @Header("Mivera-Client-Name") String miveraClientName, @Header("Mivera-Client-Version") String miveraClientVersion, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("scope") String scope, @Field("client_id") String clientId, @Field("captchaResponse") String captchaResponse, @Field("deviceIdentifier") String deviceIdentifier, @Field("deviceType") String deviceType2, @Field("deviceName") String deviceName, Continuation<? super Response<IdentityTokenResponse>> continuation);

    @POST("accounts/prelogin")
    Object prelogin(@Body PreLoginRequest preLoginRequest, Continuation<? super Response<PreLoginResponse>> continuation);

    /**
     * Same form as login plus newDeviceOtp. Its helper has no default for that code, so the caller
     * always supplies it.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object loginNewDeviceOtp(@Header("Auth-Email") String authEmailB64, @Header("device-type") String deviceType, @Header("cache-control") String cacheControl, @Header("Mivera-Client-Name") String miveraClientName, @Header("Mivera-Client-Version") String miveraClientVersion, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("scope") String scope, @Field("client_id") String clientId, @Field("captchaResponse") String captchaResponse, @Field("deviceIdentifier") String deviceIdentifier, @Field("deviceType") String deviceType2, @Field("deviceName") String deviceName, @Field("newDeviceOtp") String newDeviceOtp, Continuation<? super Response<IdentityTokenResponse>> continuation);

    /**
     * Same form as login plus twoFactorToken, twoFactorProvider and twoFactorRemember. The two
     * ints are sent as form text, so a remember value of 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object loginTwoFactor(@Header("Auth-Email") String authEmailB64, @Header("device-type") String deviceType, @Header("cache-control") String cacheControl, @Header("Mivera-Client-Name") String miveraClientName, @Header("Mivera-Client-Version") String miveraClientVersion, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("scope") String scope, @Field("client_id") String clientId, @Field("captchaResponse") String captchaResponse, @Field("deviceIdentifier") String deviceIdentifier, @Field("deviceType") String deviceType2, @Field("deviceName") String deviceName, @Field("twoFactorToken") String twoFactorToken, @Field("twoFactorProvider") int twoFactorProvider, @Field("twoFactorRemember") int twoFactorRemember, Continuation<? super Response<IdentityTokenResponse>> continuation);

    /**
     * Shortest token request: it has no Auth-Email, device or cache-control headers, and
     * refresh_token takes the place of username and password in the form.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object refreshToken(@Header("Mivera-Client-Name") String miveraClientName, @Header("Mivera-Client-Version") String miveraClientVersion, @Field("grant_type") String grantType, @Field("refresh_token") String refreshToken, @Field("client_id") String clientId, Continuation<? super Response<IdentityTokenResponse>> continuation);

    /**
     * Each helper reads defaultMask as one bit per argument after the receiver, worth 1 << index.
     * A set bit replaces that argument with its default, a clear bit passes the caller's value
     * through, and any non-null superCall is refused.
     */
    abstract class DefaultImpls {
        /**
         * authEmailB64 is index 0 (bit 1) and is never defaulted, nor are username (64), password
         * (128) or deviceIdentifier (2048). For example, mask 38 = 2 + 4 + 32 gives device-type
         * "8", cache-control "no-store" and grant_type "password", and every other argument passes
         * through.
         */
        public static Object login$default(IdentityApi identityApi, String authEmailB64, String deviceType, String cacheControl, String miveraClientName, String miveraClientVersion, String grantType, String username, String password, String scope, String clientId, String captchaResponse, String deviceIdentifier, String deviceType2, String deviceName, Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            String deviceTypeValue;
            String cacheControlValue;
            String clientNameValue;
            String clientVersionValue;
            String grantTypeValue;
            String scopeValue;
            String clientIdValue;
            String captchaResponseValue;
            String deviceType2Value;
            String deviceNameValue;
            // Bit 2 is argument index 1, deviceType. Each later test uses its own argument's bit,
            // so scope at index 8 is 256, jumping past the untested username and password bits.
            if ((defaultMask & 2) != 0) {
                deviceTypeValue = "8";
            } else {
                deviceTypeValue = deviceType;
            }
            if ((defaultMask & 4) != 0) {
                cacheControlValue = "no-store";
            } else {
                cacheControlValue = cacheControl;
            }
            if ((defaultMask & 8) != 0) {
                clientNameValue = "desktop";
            } else {
                clientNameValue = miveraClientName;
            }
            if ((defaultMask & 16) != 0) {
                clientVersionValue = "2025.9.1";
            } else {
                clientVersionValue = miveraClientVersion;
            }
            if ((defaultMask & 32) != 0) {
                grantTypeValue = "password";
            } else {
                grantTypeValue = grantType;
            }
            // The scope default is one form field that holds two space-separated words.
            if ((defaultMask & 256) != 0) {
                scopeValue = "api offline_access";
            } else {
                scopeValue = scope;
            }
            if ((defaultMask & 512) != 0) {
                clientIdValue = "desktop";
            } else {
                clientIdValue = clientId;
            }
            // Defaulting captchaResponse gives null, which Retrofit leaves out of the form
            // entirely.
            if ((defaultMask & 1024) != 0) {
                captchaResponseValue = null;
            } else {
                captchaResponseValue = captchaResponse;
            }
            // Bit 4096 is deviceType2 at index 12. Its default matches the device-type header
            // default, but the two only both default when bits 2 and 4096 are both set.
            if ((defaultMask & 4096) != 0) {
                deviceType2Value = "8";
            } else {
                deviceType2Value = deviceType2;
            }
            if ((defaultMask & 8192) != 0) {
                deviceNameValue = "linux";
            } else {
                deviceNameValue = deviceName;
            }
            // The untested arguments always pass through, so the caller must supply real values
            // for them even when every tested bit is set.
            return identityApi.login(authEmailB64, deviceTypeValue, cacheControlValue, clientNameValue, clientVersionValue, grantTypeValue, username, password, scopeValue, clientIdValue, captchaResponseValue, deviceIdentifier, deviceType2Value, deviceNameValue, continuation);
        }

        /**
         * Same mask layout and defaults as login$default. newDeviceOtp sits at index 14, and bit
         * 16384 is never tested, so the code always comes from the caller.
         */
        public static Object loginNewDeviceOtp$default(IdentityApi identityApi, String authEmailB64, String deviceType, String cacheControl, String miveraClientName, String miveraClientVersion, String grantType, String username, String password, String scope, String clientId, String captchaResponse, String deviceIdentifier, String deviceType2, String deviceName, String newDeviceOtp, Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginNewDeviceOtp");
            }
            String deviceTypeValue;
            String cacheControlValue;
            String clientNameValue;
            String clientVersionValue;
            String grantTypeValue;
            String scopeValue;
            String clientIdValue;
            String captchaResponseValue;
            String deviceType2Value;
            String deviceNameValue;
            if ((defaultMask & 2) != 0) {
                deviceTypeValue = "8";
            } else {
                deviceTypeValue = deviceType;
            }
            if ((defaultMask & 4) != 0) {
                cacheControlValue = "no-store";
            } else {
                cacheControlValue = cacheControl;
            }
            if ((defaultMask & 8) != 0) {
                clientNameValue = "desktop";
            } else {
                clientNameValue = miveraClientName;
            }
            if ((defaultMask & 16) != 0) {
                clientVersionValue = "2025.9.1";
            } else {
                clientVersionValue = miveraClientVersion;
            }
            if ((defaultMask & 32) != 0) {
                grantTypeValue = "password";
            } else {
                grantTypeValue = grantType;
            }
            if ((defaultMask & 256) != 0) {
                scopeValue = "api offline_access";
            } else {
                scopeValue = scope;
            }
            if ((defaultMask & 512) != 0) {
                clientIdValue = "desktop";
            } else {
                clientIdValue = clientId;
            }
            if ((defaultMask & 1024) != 0) {
                captchaResponseValue = null;
            } else {
                captchaResponseValue = captchaResponse;
            }
            if ((defaultMask & 4096) != 0) {
                deviceType2Value = "8";
            } else {
                deviceType2Value = deviceType2;
            }
            if ((defaultMask & 8192) != 0) {
                deviceNameValue = "linux";
            } else {
                deviceNameValue = deviceName;
            }
            return identityApi.loginNewDeviceOtp(authEmailB64, deviceTypeValue, cacheControlValue, clientNameValue, clientVersionValue, grantTypeValue, username, password, scopeValue, clientIdValue, captchaResponseValue, deviceIdentifier, deviceType2Value, deviceNameValue, newDeviceOtp, continuation);
        }

        /**
         * Same layout, extended to index 16. twoFactorToken (16384) and twoFactorProvider (32768)
         * are never defaulted, while bit 65536 sets twoFactorRemember to 0.
         */
        public static Object loginTwoFactor$default(IdentityApi identityApi, String authEmailB64, String deviceType, String cacheControl, String miveraClientName, String miveraClientVersion, String grantType, String username, String password, String scope, String clientId, String captchaResponse, String deviceIdentifier, String deviceType2, String deviceName, String twoFactorToken, int twoFactorProvider, int twoFactorRemember, Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginTwoFactor");
            }
            String deviceTypeValue;
            String cacheControlValue;
            String clientNameValue;
            String clientVersionValue;
            String grantTypeValue;
            String scopeValue;
            String clientIdValue;
            String captchaResponseValue;
            String deviceType2Value;
            String deviceNameValue;
            int twoFactorRememberValue;
            if ((defaultMask & 2) != 0) {
                deviceTypeValue = "8";
            } else {
                deviceTypeValue = deviceType;
            }
            if ((defaultMask & 4) != 0) {
                cacheControlValue = "no-store";
            } else {
                cacheControlValue = cacheControl;
            }
            if ((defaultMask & 8) != 0) {
                clientNameValue = "desktop";
            } else {
                clientNameValue = miveraClientName;
            }
            if ((defaultMask & 16) != 0) {
                clientVersionValue = "2025.9.1";
            } else {
                clientVersionValue = miveraClientVersion;
            }
            if ((defaultMask & 32) != 0) {
                grantTypeValue = "password";
            } else {
                grantTypeValue = grantType;
            }
            if ((defaultMask & 256) != 0) {
                scopeValue = "api offline_access";
            } else {
                scopeValue = scope;
            }
            if ((defaultMask & 512) != 0) {
                clientIdValue = "desktop";
            } else {
                clientIdValue = clientId;
            }
            if ((defaultMask & 1024) != 0) {
                captchaResponseValue = null;
            } else {
                captchaResponseValue = captchaResponse;
            }
            if ((defaultMask & 4096) != 0) {
                deviceType2Value = "8";
            } else {
                deviceType2Value = deviceType2;
            }
            if ((defaultMask & 8192) != 0) {
                deviceNameValue = "linux";
            } else {
                deviceNameValue = deviceName;
            }
            // Example: mask 65536 + 2 sends device-type "8" and twoFactorRemember 0, while the
            // caller's provider number passes unchanged.
            if ((defaultMask & 65536) != 0) {
                twoFactorRememberValue = 0;
            } else {
                twoFactorRememberValue = twoFactorRemember;
            }
            return identityApi.loginTwoFactor(authEmailB64, deviceTypeValue, cacheControlValue, clientNameValue, clientVersionValue, grantTypeValue, username, password, scopeValue, clientIdValue, captchaResponseValue, deviceIdentifier, deviceType2Value, deviceNameValue, twoFactorToken, twoFactorProvider, twoFactorRememberValue, continuation);
        }

        /**
         * Here parameter 0 is miveraClientName, so bits start at 1. Bit 8, refreshToken, is
         * never tested and always passes through.
         */
        public static Object refreshToken$default(IdentityApi identityApi, String miveraClientName, String miveraClientVersion, String grantType, String refreshToken, String clientId, Continuation continuation, int defaultMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshToken");
            }
            // Unlike the login helpers, these branches overwrite the parameters in place. Mask 1 +
            // 2 + 4 + 16 = 23 sends the fixed client name, the fixed client version, grant_type
            // "refresh_token" and client_id "desktop", leaving only refreshToken from the caller.
            if ((defaultMask & 1) != 0) {
                miveraClientName = "desktop";
            }
            if ((defaultMask & 2) != 0) {
                miveraClientVersion = "2025.9.1";
            }
            // The grant default here is "refresh_token", not the "password" that the login helpers
            // use.
            if ((defaultMask & 4) != 0) {
                grantType = "refresh_token";
            }
            if ((defaultMask & 16) != 0) {
                clientId = "desktop";
            }
            return identityApi.refreshToken(miveraClientName, miveraClientVersion, grantType, refreshToken, clientId, continuation);
        }
    }
}
