/*
 * Defines gRPC metadata keys for the Firebase client log type, client and GMP ID headers. The
 * constructor stores a heartbeat provider, a user-agent provider and app info for use with those
 * headers.
 */
package app.firebase.headers;

import app.util.AppInfo;
import inject.InstanceProvider;
import io.grpc.Metadata;

public class FirebaseClientHeaders implements HeaderProvider {
	/**
	 * Each key uses gRPC's ASCII string marshaller, so any value written under it must be
	 * printable ASCII.
	 */
	private static final Metadata.Key<String> logTypeHeader = Metadata.Key.of("x-firebase-client-log-type", Metadata.ASCII_STRING_MARSHALLER);

	private static final Metadata.Key<String> clientHeader = Metadata.Key.of("x-firebase-client", Metadata.ASCII_STRING_MARSHALLER);

	private static final Metadata.Key<String> gmpIdHeader = Metadata.Key.of("x-firebase-gmpid", Metadata.ASCII_STRING_MARSHALLER);

	private final InstanceProvider heartbeatProvider;
	private final InstanceProvider userAgentProvider;
	private final AppInfo appInfo;


	public FirebaseClientHeaders(InstanceProvider heartbeatProvider, InstanceProvider userAgentProvider, AppInfo appInfo) {
		this.heartbeatProvider = heartbeatProvider;
		this.userAgentProvider = userAgentProvider;
		this.appInfo = appInfo;
	}


}
