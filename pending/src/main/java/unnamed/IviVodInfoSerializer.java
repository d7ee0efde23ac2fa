/*
 * Converts IviVodInfo objects to and from any kotlinx.serialization format, using one shared
 * 19-element descriptor whose element order fixes the index of every field. serialize writes
 * elements in index order and skips each one that still holds its default, unless the encoder asks
 * for defaults. deserialize accepts elements in any order the decoder yields them, keeps the last
 * value seen for each index, and records each index it saw as a bit in a mask. The mask and the
 * values then go to an IviVodInfo constructor. childSerializers lists the per-index serializers,
 * using the same order as the descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class IviVodInfoSerializer implements GeneratedSerializer {

	/**
	 * Single shared instance; it is also handed to the descriptor below as that descriptor's
	 * owning serializer.
	 */
	public static final IviVodInfoSerializer INSTANCE = new IviVodInfoSerializer();
	/**
	 * Built once in the static block and returned unchanged by getDescriptor, so all three methods
	 * agree on element names and indexes.
	 */
	private static final SerialDescriptor descriptor;

	static {
		// The third argument is the element count; the order of the addElement calls below gives
		// indexes 0 to 18, which serialize, deserialize and childSerializers all hard-code.
		final PluginGeneratedSerialDescriptor typeDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo", INSTANCE, 19);
		// The true flag marks each element optional, so none of the 19 is required on input and an
		// absent one simply leaves its bit clear in the decode mask.
		typeDescriptor.addElement("id", true);
		typeDescriptor.addElement("title", true);
		typeDescriptor.addElement("year", true);
		typeDescriptor.addElement("years", true);
		typeDescriptor.addElement("kind", true);
		typeDescriptor.addElement("episode_count", true);
		typeDescriptor.addElement("synopsis", true);
		typeDescriptor.addElement("description", true);
		typeDescriptor.addElement("short_description", true);
		typeDescriptor.addElement("imdb_rating", true);
		typeDescriptor.addElement("kp_rating", true);
		typeDescriptor.addElement("restrict", true);
		typeDescriptor.addElement("genres", true);
		typeDescriptor.addElement("seasons", true);
		typeDescriptor.addElement("posters", true);
		typeDescriptor.addElement("localizations", true);
		typeDescriptor.addElement("additional_data", true);
		typeDescriptor.addElement("genre", true);
		typeDescriptor.addElement("fakeSeasons", true);
		descriptor = typeDescriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object objectData) {
		// Any argument that is not an IviVodInfo fails here with ClassCastException before
		// anything is written.
		final IviVodInfo value = (IviVodInfo)objectData;
		final ArrayList genre = value.genre;
		// The value for element 16, serial name "additional_data", comes from the content field;
		// deserialize passes it back in the same constructor position.
		final List content = value.content;
		final List localizations = value.localizations;
		final List posters = value.posters;
		final ArrayList seasons = value.seasons;
		final List genres = value.genres;
		final String ratingRestrict = value.ratingAge;
		final String ratingKinopoisk = value.ratingKp;
		final String ratingImdb = value.ratingImdb;
		final String shortDescription = value.shortDescription;
		final String description = value.description;
		final String synopsis = value.synopsis;
		final int episodeCount = value.totalContents;
		final int kind = value.kind;
		final List years = value.years;
		final int year = value.year;
		final String title = value.title;
		final String id = value.id;

		final SerialDescriptor descriptor2 = descriptor;
		final CompositeEncoder outEncoder = encoder.beginStructure(descriptor2);

		// Lazily created serializers; only slots 3 and 12 to 17 are read, and getValue creates
		// each one on first use.
		final Lazy[] typeArguments = IviVodInfo.childSerializers;
		// Each element follows the same rule: it is written when the encoder asks for defaults, or
		// when the value differs from its default. For id, the default is the empty string. For
		// example, with defaults off and only year set to 2020, only element 2 is written.
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(id, "")) {
			outEncoder.encodeStringElement(descriptor2, 0, id);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 1) || title != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, title);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 2) || year != 0) {
			outEncoder.encodeIntElement(descriptor2, 2, year);
		}
		final boolean encodeDefaults = outEncoder.shouldEncodeElementDefault(descriptor2, 3);
		final EmptyList emptyList = EmptyList.INSTANCE;
		// The comparison uses List equality, so any empty list counts as the default here, not
		// only the EmptyList singleton itself.
		if (encodeDefaults || !Intrinsics.areEqual(years, emptyList)) {
			outEncoder.encodeSerializableElement(descriptor2, 3, (KSerializer) typeArguments[3].getValue(), years);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 4) || kind != 0) {
			outEncoder.encodeIntElement(descriptor2, 4, kind);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 5) || episodeCount != 0) {
			outEncoder.encodeIntElement(descriptor2, 5, episodeCount);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 6) || synopsis != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, synopsis);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 7) || description != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, description);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 8) || shortDescription != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, shortDescription);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 9) || ratingImdb != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, ratingImdb);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 10) || ratingKinopoisk != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, ratingKinopoisk);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 11) || ratingRestrict != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, ratingRestrict);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 12) || !Intrinsics.areEqual(genres, emptyList)) {
			outEncoder.encodeSerializableElement(descriptor2, 12, (KSerializer) typeArguments[12].getValue(), genres);
		}
		// A new empty ArrayList is built only for the comparison; an empty seasons list matches it
		// and is skipped.
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 13) || !Intrinsics.areEqual(seasons, new ArrayList<>())) {
			outEncoder.encodeSerializableElement(descriptor2, 13, (KSerializer) typeArguments[13].getValue(), seasons);
		}
		// Posters and content default to null rather than to an empty list, so an empty non-null
		// list is still written through the nullable path.
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 14) || posters != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 14, (KSerializer) typeArguments[14].getValue(), posters);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 15) || !Intrinsics.areEqual(localizations, emptyList)) {
			outEncoder.encodeSerializableElement(descriptor2, 15, (KSerializer) typeArguments[15].getValue(), localizations);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 16) || content != null) {
			outEncoder.encodeNullableSerializableElement(descriptor2, 16, (KSerializer) typeArguments[16].getValue(), content);
		}
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 17) || !Intrinsics.areEqual(genre, new ArrayList<>())) {
			outEncoder.encodeSerializableElement(descriptor2, 17, (KSerializer) typeArguments[17].getValue(), genre);
		}
		// The boolean is written only when true, unless defaults are requested, because false is
		// its default.
		if (outEncoder.shouldEncodeElementDefault(descriptor2, 18) || value.fakeSeasons) {
			outEncoder.encodeBooleanElement(descriptor2, 18, value.fakeSeasons);
		}

		// Must follow the last element so that the format can close the structure it opened in
		// beginStructure.
		outEncoder.endStructure(descriptor2);
	}

	@Override
	public final KSerializer[] childSerializers() {
		final Lazy[] typeArguments = IviVodInfo.childSerializers;
		// Slots must stay in descriptor order. Indexes 1, 6 to 11, 14 and 16 are wrapped as
		// nullable, matching the nullable encode and decode calls for those indexes.
		return new KSerializer[] {
				StringSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				IntSerializer.INSTANCE,
				(KSerializer) typeArguments[3].getValue(),
				IntSerializer.INSTANCE,
				IntSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				(KSerializer) typeArguments[12].getValue(),
				(KSerializer) typeArguments[13].getValue(),
				BuiltinSerializersKt.getNullable((KSerializer) typeArguments[14].getValue()),
				(KSerializer) typeArguments[15].getValue(),
				BuiltinSerializersKt.getNullable((KSerializer) typeArguments[16].getValue()),
				(KSerializer) typeArguments[17].getValue(),
				BooleanSerializer.INSTANCE
		};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		final SerialDescriptor descriptor2 = descriptor;
		final CompositeDecoder inDecoder = decoder.beginStructure(descriptor2);
		final Lazy[] typeArguments = IviVodInfo.childSerializers;

		// Placeholders for elements that never arrive; they are passed on as-is, and the clear
		// mask bit shows they were absent.
		String id = null, title = null, synopsis = null, description = null, shortDescription = null
				, ratingImdb = null, ratingKp = null, ratingAge = null;
		// seenBitField gets bit i set when element i is decoded; for example, reading only id and
		// year gives 1 | 4 = 5.
		int year = 0, kind = 0, episodeTotal = 0, seenBitField = 0;
		List years = null;
		List genres = null;
		ArrayList seasons = null;
		List posters = null;
		List localizations = null;
		List additionalData = null;
		ArrayList genre = null;
		boolean fakeSeasons = false;
		boolean cont = true;

		while(cont) {
			// The decoder may return indexes in any order, and may repeat them, so each case
			// simply overwrites its local.
			final int index = inDecoder.decodeElementIndex(descriptor2);
			switch(index) {
				// -1 is the decoder's "done" signal, which ends the loop.
				case -1:
					cont = false;
					break;
				case 0:
					id = inDecoder.decodeStringElement(descriptor2, 0);
					seenBitField |= 1;
					break;
				case 1:
					// The current local is passed as the previous value, which is null until this
					// index has been decoded once.
					title = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, title);
					seenBitField |= 2;
					break;
				case 2:
					year = inDecoder.decodeIntElement(descriptor2, 2);
					seenBitField |= 4;
					break;
				case 3:
					years = (List) inDecoder.decodeSerializableElement(descriptor2, 3, (KSerializer) typeArguments[3].getValue(), years);
					seenBitField |= 8;
					break;
				case 4:
					kind = inDecoder.decodeIntElement(descriptor2, 4);
					seenBitField |= 16;
					break;
				case 5:
					episodeTotal = inDecoder.decodeIntElement(descriptor2, 5);
					seenBitField |= 32;
					break;
				case 6:
					synopsis = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, synopsis);
					seenBitField |= 64;
					break;
				case 7:
					description = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, description);
					seenBitField |= 128;
					break;
				case 8:
					shortDescription = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, shortDescription);
					seenBitField |= 256;
					break;
				case 9:
					ratingImdb = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, ratingImdb);
					seenBitField |= 512;
					break;
				case 10:
					ratingKp = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, ratingKp);
					seenBitField |= 1024;
					break;
				case 11:
					ratingAge = (String) inDecoder.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, ratingAge);
					seenBitField |= 2048;
					break;
				case 12:
					genres = (List) inDecoder.decodeSerializableElement(descriptor2, 12, (KSerializer) typeArguments[12].getValue(), genres);
					// 1 << 12 is 4096, continuing the one-bit-per-index pattern beyond 2048.
					seenBitField |= 1 << 12;
					break;
				case 13:
					seasons = (ArrayList) inDecoder.decodeSerializableElement(descriptor2, 13, (KSerializer) typeArguments[13].getValue(), seasons);
					seenBitField |= 1 << 13;
					break;
				case 14:
					posters = (List) inDecoder.decodeNullableSerializableElement(descriptor2, 14, (KSerializer) typeArguments[14].getValue(), posters);
					seenBitField |= 1 << 14;
					break;
				case 15:
					localizations = (List) inDecoder.decodeSerializableElement(descriptor2, 15, (KSerializer) typeArguments[15].getValue(), localizations);
					seenBitField |= 1 << 15;
					break;
				case 16:
					additionalData = (List) inDecoder.decodeNullableSerializableElement(descriptor2, 16, (KSerializer) typeArguments[16].getValue(), additionalData);
					seenBitField |= 1 << 16;
					break;
				case 17:
					genre = (ArrayList) inDecoder.decodeSerializableElement(descriptor2, 17, (KSerializer) typeArguments[17].getValue(), genre);
					seenBitField |= 1 << 17;
					break;
				case 18:
					fakeSeasons = inDecoder.decodeBooleanElement(descriptor2, 18);
					seenBitField |= 1 << 18;
					break;
				default:
					// Any index outside 0 to 18 aborts decoding with UnknownFieldException.
					throw new UnknownFieldException(index);
			}
		}
		// Closes the structure only after the loop has seen -1, so the decoder has consumed every
		// element.
		inDecoder.endStructure(descriptor2);
		// The mask comes first, then the values in descriptor order, then a trailing null
		// argument.
		return new IviVodInfo(seenBitField, id, title, year, years, kind, episodeTotal, synopsis, description, shortDescription, ratingImdb, ratingKp, ratingAge, genres, seasons, posters, localizations, additionalData, genre, fakeSeasons, null);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		// Returns the static descriptor, so every caller gets the same instance.
		return descriptor;
	}
}
