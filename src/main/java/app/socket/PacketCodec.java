package app.socket;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to encode/decode packets to server
 */
public abstract class PacketCodec {
	// Map protocol type as key, value integer
	private static final Map packetTypeCodes = new HashMap() {
		{
			// Codes must stay consecutive from 0; decodeTextPacket rejects any code not below the
			// map size, so a new type takes the next free number.
			put("open", 0);
			put("close", 1);
			put("ping", 2);
			put("pong", 3);
			put("message", 4);
			put("upgrade", 5);
			put("noop", 6);
		}
	};

	// Reverse lookup: integer code as key, protocol type as value
	private static final Map packetTypeNames = new HashMap();

	/**
	 * One shared instance; decodePayload detects errors by comparing type and data, so changing
	 * its public fields alters every error result.
	 */
	private static final EnginePacket errorPacket = new EnginePacket("error", "parser error");

	static {
		for (Object entry : packetTypeCodes.entrySet()) {
			packetTypeNames.put(((Map.Entry) entry).getValue(),((Map.Entry) entry).getKey());
		}
	}

	/**
	 * Decodes a single packet; a leading 'b' marks base64-encoded binary data
	 */
	public static EnginePacket decodePacket(String data) {
		if (data == null) return errorPacket;
		else {
			return data.length() > 0 && data.charAt(0) == 'b'
					? new EnginePacket(
							"message",
							Base64.decode(data.substring(1), 0))
					: decodeTextPacket(data);
		}
	}

	public static EnginePacket decodeTextPacket(String str) {
		if (str == null) return errorPacket;
		else {
			int contentType = -1;

			try {
				// Non-digits give -1 and letters give 10 or more ('a' gives 10), hence the range
				// check below; an empty string is caught here and leaves -1.
				contentType = Character.getNumericValue(str.charAt(0));
			} catch (IndexOutOfBoundsException ignored) {}

			// For example "4hello" gives message with data "hello", "2" gives ping with null data,
			// and "7" gives the error packet.
			return (contentType >= 0 && contentType < packetTypeNames.size()
					? (str.length() > 1
							? new EnginePacket((String)packetTypeNames.get(contentType),
									str.substring(1))
					: new EnginePacket((String)packetTypeNames.get(contentType)))
			: errorPacket);
		}
	}

	public static EnginePacket createBinaryPacket(byte[] data) {
		return new EnginePacket("message", data);
	}

	/**
	 * Decodes a payload of packets separated by the record separator character
	 */
	public static void decodePayload(String data, PacketDecodeCallback callback) {
		if (data == null || data.length() == 0) {
			callback.onPacket(errorPacket, 0, 1);
		} else {
			String[] messages = data.split(String.valueOf('\u001e'));
			int length = messages.length;

			for (int i = 0; i < length; ++i) {
				EnginePacket packet = decodePacket(messages[i]);
				// An undecodable part is reported as index 0 of 1 and ends decoding.
				if (errorPacket.type.equals(packet.type) && ((String)errorPacket.data).equals(packet.data)) {
					callback.onPacket(errorPacket, 0, 1);
					break;
				}

				// A callback returning false stops decoding the remaining packets.
				if (!callback.onPacket(packet, i, length)) {
					break;
				}
			}
		}
	}

	/**
	 * encodes packet to format as an object in a given callback
	 */
	public static void encodePacket(EnginePacket packet, PacketEncodeCallback callback) {
		// Raw byte[] goes out unchanged with no type code; only encodeBinaryAwarePacket adds the
		// "b" plus Base64 form.
		if (packet.data instanceof byte[]) {
			callback.onEncoded(packet.data);
		} else {
			// Just send content as plain string
			callback.onEncoded(packetTypeCodes.get(packet.type) + (packet.data != null ? String.valueOf(packet.data) : ""));
		}

	}

	private static void encodeBinaryAwarePacket(EnginePacket packet, PacketEncodeCallback callback) {
		if (packet.data instanceof byte[]) {
			callback.onEncoded("b" + Base64.encodeToString(((byte[])packet.data), 0));
		} else {
			encodePacket(packet, callback);
		}
	}

	/**
	 * encodes packets into a single string payload joined by the record separator character
	 */
	public static void encodePayload(EnginePacket[] packets, PacketEncodeCallback callback) {
		if(packets.length == 0) {
			// An empty array produces "0:", not an empty string.
			callback.onEncoded("0" + ':');
		} else {
			final StringBuilder builder = new StringBuilder();
			for(int i=0, l=packets.length; i<l; i++) {
				final boolean isLast = i == l - 1;
				encodeBinaryAwarePacket(packets[i], new PacketEncodeCallback() {
					@Override
					public void onEncoded(Object obj) {
						appendPart(((String)obj));
					}

					public void appendPart(String obj) {
						builder.append(obj);
						if(!isLast) {
							builder.append('\u001e');
						}
					}
				});
			}

			// encodeBinaryAwarePacket reports each packet before returning, so the builder is
			// complete here.
			callback.onEncoded(builder.toString());
		}
	}

	/**
	 * lets user know that the object is finished with encoding/ decoding
	 */
	public interface PacketEncodeCallback {
		void onEncoded(Object data);
	}

	/**
	 * lets user know when every object is finished being decoded
	 */
	public interface PacketDecodeCallback {
		boolean onPacket(EnginePacket packet, int index, int total);
	}
}
