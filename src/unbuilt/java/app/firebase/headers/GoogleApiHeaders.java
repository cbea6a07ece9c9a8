/*
 * Defines gRPC metadata keys for the API client, resource prefix and request parameter headers,
 * and holds one process-wide user-agent string.
 */
package app.firebase.headers;

import io.grpc.Metadata;

public abstract class GoogleApiHeaders {
	private static final Metadata.Key<String> apiClientHeader = Metadata.Key.of("x-goog-api-client", Metadata.ASCII_STRING_MARSHALLER);
	private static final Metadata.Key<String> resourcePrefixHeader = Metadata.Key.of("google-cloud-resource-prefix", Metadata.ASCII_STRING_MARSHALLER);
	private static final Metadata.Key<String> requestParamsHeader = Metadata.Key.of("x-goog-request-params", Metadata.ASCII_STRING_MARSHALLER);

	/**
	 * Volatile so a value set by setUserAgent on one thread is seen by readers on others. It
	 * starts as the bare "gl-java/" prefix.
	 */
	private static volatile String userAgent = "gl-java/";

	public static void setUserAgent(String userAgent) {
		GoogleApiHeaders.userAgent = userAgent;
	}

}
