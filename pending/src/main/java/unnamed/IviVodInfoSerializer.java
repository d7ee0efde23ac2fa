package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;

/**
 * Serializer for IviVodInfo with 19 elements. Indices 0 to 18 follow the order registered below,
 * and encoding, decoding and the child serializer array all rely on that order.
 */
public final class IviVodInfoSerializer implements zc1 {

	public static final IviVodInfoSerializer INSTANCE = new IviVodInfoSerializer();
	private static final tr3 descriptor;

	static {
		// Every element is registered with true, so any of them may be missing from the input. The
		// name "additional_data" at index 16 maps to the content field, not to a field of the same
		// name.
		final j53 typeDescriptor = new j53("tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo", INSTANCE, 19);
		typeDescriptor.l("id", true);
		typeDescriptor.l("title", true);
		typeDescriptor.l("year", true);
		typeDescriptor.l("years", true);
		typeDescriptor.l("kind", true);
		typeDescriptor.l("episode_count", true);
		typeDescriptor.l("synopsis", true);
		typeDescriptor.l("description", true);
		typeDescriptor.l("short_description", true);
		typeDescriptor.l("imdb_rating", true);
		typeDescriptor.l("kp_rating", true);
		typeDescriptor.l("restrict", true);
		typeDescriptor.l("genres", true);
		typeDescriptor.l("seasons", true);
		typeDescriptor.l("posters", true);
		typeDescriptor.l("localizations", true);
		typeDescriptor.l("additional_data", true);
		typeDescriptor.l("genre", true);
		typeDescriptor.l("fakeSeasons", true);
		descriptor = typeDescriptor;
	}

	@Override
	public final void a(k94 encoder, Object objectData) {
		final IviVodInfo value = (IviVodInfo)objectData;
		final ArrayList genre = value.genre;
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

		final tr3 descriptor2 = descriptor;
		final k94 outEncoder = encoder.a(descriptor2);

		// An element is written only when w reports that defaults must be encoded or the value
		// differs from its default. These defaults must match the ones the IviVodInfo constructor
		// uses for unset bits, or an omitted element would decode to a different value.
		final y02[] typeArguments = IviVodInfo.childSerializers;
		if (outEncoder.w(descriptor2) || !fr1.c(id, "")) {
			outEncoder.u(descriptor2, 0, id);
		}
		if (outEncoder.w(descriptor2) || title != null) {
			outEncoder.p(descriptor2, 1, q94.a, title);
		}
		if (outEncoder.w(descriptor2) || year != 0) {
			outEncoder.l(2, year, descriptor2);
		}
		final boolean encodeDefaults = outEncoder.w(descriptor2);
		// years, genres and localizations are compared against bv0.r, and seasons and genre
		// against a fresh ArrayList. List equality makes any empty list count as the default in
		// either case.
		final bv0 emptyList = bv0.r;
		if (encodeDefaults || !fr1.c(years, emptyList)) {
			outEncoder.q(descriptor2, 3, (oz1) typeArguments[3].getValue(), years);
		}
		if (outEncoder.w(descriptor2) || kind != 0) {
			outEncoder.l(4, kind, descriptor2);
		}
		if (outEncoder.w(descriptor2) || episodeCount != 0) {
			outEncoder.l(5, episodeCount, descriptor2);
		}
		if (outEncoder.w(descriptor2) || synopsis != null) {
			outEncoder.p(descriptor2, 6, q94.a, synopsis);
		}
		if (outEncoder.w(descriptor2) || description != null) {
			outEncoder.p(descriptor2, 7, q94.a, description);
		}
		if (outEncoder.w(descriptor2) || shortDescription != null) {
			outEncoder.p(descriptor2, 8, q94.a, shortDescription);
		}
		if (outEncoder.w(descriptor2) || ratingImdb != null) {
			outEncoder.p(descriptor2, 9, q94.a, ratingImdb);
		}
		if (outEncoder.w(descriptor2) || ratingKinopoisk != null) {
			outEncoder.p(descriptor2, 10, q94.a, ratingKinopoisk);
		}
		if (outEncoder.w(descriptor2) || ratingRestrict != null) {
			outEncoder.p(descriptor2, 11, q94.a, ratingRestrict);
		}
		if (outEncoder.w(descriptor2) || !fr1.c(genres, emptyList)) {
			outEncoder.q(descriptor2, 12, (oz1) typeArguments[12].getValue(), genres);
		}
		if (outEncoder.w(descriptor2) || !fr1.c(seasons, new ArrayList<>())) {
			outEncoder.q(descriptor2, 13, (oz1) typeArguments[13].getValue(), seasons);
		}
		// posters and content are the nullable list elements, so they use p rather than q, and
		// their slots in b() are wrapped with xq4.a0.
		if (outEncoder.w(descriptor2) || posters != null) {
			outEncoder.p(descriptor2, 14, (oz1) typeArguments[14].getValue(), posters);
		}
		if (outEncoder.w(descriptor2) || !fr1.c(localizations, emptyList)) {
			outEncoder.q(descriptor2, 15, (oz1) typeArguments[15].getValue(), localizations);
		}
		if (outEncoder.w(descriptor2) || content != null) {
			outEncoder.p(descriptor2, 16, (oz1) typeArguments[16].getValue(), content);
		}
		if (outEncoder.w(descriptor2) || !fr1.c(genre, new ArrayList<>())) {
			outEncoder.q(descriptor2, 17, (oz1) typeArguments[17].getValue(), genre);
		}
		// fakeSeasons defaults to false, so a true value is always written.
		if (outEncoder.w(descriptor2) || value.fakeSeasons) {
			outEncoder.c(descriptor2, 18, value.fakeSeasons);
		}

		outEncoder.v(descriptor2);
	}

	@Override
	public final oz1[] b() {
		final y02[] typeArguments = IviVodInfo.childSerializers;
		// This array is indexed by element. Slots wrapped with xq4.a0 are exactly the elements
		// encoded with p and decoded with w.
		return new oz1[] {
				q94.a,
				xq4.a0(q94.a),
				xq1.a,
				(oz1) typeArguments[3].getValue(),
				xq1.a,
				xq1.a,
				xq4.a0(q94.a),
				xq4.a0(q94.a),
				xq4.a0(q94.a),
				xq4.a0(q94.a),
				xq4.a0(q94.a),
				xq4.a0(q94.a),
				(oz1) typeArguments[12].getValue(),
				(oz1) typeArguments[13].getValue(),
				xq4.a0((oz1) typeArguments[14].getValue()),
				(oz1) typeArguments[15].getValue(),
				xq4.a0((oz1) typeArguments[16].getValue()),
				(oz1) typeArguments[17].getValue(),
				is.a
		};
	}

	@Override
	public final Object c(vf0 decoder) {
		final tr3 descriptor2 = descriptor;
		final w50 inDecoder = decoder.s(descriptor2);
		final y02[] typeArguments = IviVodInfo.childSerializers;

		String id = null, title = null, synopsis = null, description = null, shortDescription = null
				, ratingImdb = null, ratingKp = null, ratingAge = null;
		// Bit i of seenBitField is set when element i is read. For example, reading only id and
		// year gives 1 | 4 = 5, and the constructor falls back to defaults for the unset bits.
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

		// Elements may arrive in any order until e returns -1. A repeated index overwrites the
		// earlier value, which is passed back in as the previous value.
		while(cont) {
			final int index = inDecoder.e(descriptor2);
			switch(index) {
				case -1:
					cont = false;
					break;
				case 0:
					id = inDecoder.j(descriptor2, 0);
					seenBitField |= 1;
					break;
				case 1:
					title = (String) inDecoder.w(descriptor2, 1, q94.a, title);
					seenBitField |= 2;
					break;
				case 2:
					year = inDecoder.q(descriptor2, 2);
					seenBitField |= 4;
					break;
				case 3:
					years = (List) inDecoder.p(descriptor2, 3, (oz1) typeArguments[3].getValue(), years);
					seenBitField |= 8;
					break;
				case 4:
					kind = inDecoder.q(descriptor2, 4);
					seenBitField |= 16;
					break;
				case 5:
					episodeTotal = inDecoder.q(descriptor2, 5);
					seenBitField |= 32;
					break;
				case 6:
					synopsis = (String) inDecoder.w(descriptor2, 6, q94.a, synopsis);
					seenBitField |= 64;
					break;
				case 7:
					description = (String) inDecoder.w(descriptor2, 7, q94.a, description);
					seenBitField |= 128;
					break;
				case 8:
					shortDescription = (String) inDecoder.w(descriptor2, 8, q94.a, shortDescription);
					seenBitField |= 256;
					break;
				case 9:
					ratingImdb = (String) inDecoder.w(descriptor2, 9, q94.a, ratingImdb);
					seenBitField |= 512;
					break;
				case 10:
					ratingKp = (String) inDecoder.w(descriptor2, 10, q94.a, ratingKp);
					seenBitField |= 1024;
					break;
				case 11:
					ratingAge = (String) inDecoder.w(descriptor2, 11, q94.a, ratingAge);
					seenBitField |= 2048;
					break;
				case 12:
					genres = (List) inDecoder.p(descriptor2, 12, (oz1) typeArguments[12].getValue(), genres);
					seenBitField |= 1 << 12;
					break;
				case 13:
					seasons = (ArrayList) inDecoder.p(descriptor2, 13, (oz1) typeArguments[13].getValue(), seasons);
					seenBitField |= 1 << 13;
					break;
				case 14:
					posters = (List) inDecoder.w(descriptor2, 14, (oz1) typeArguments[14].getValue(), posters);
					seenBitField |= 1 << 14;
					break;
				case 15:
					localizations = (List) inDecoder.p(descriptor2, 15, (oz1) typeArguments[15].getValue(), localizations);
					seenBitField |= 1 << 15;
					break;
				case 16:
					additionalData = (List) inDecoder.w(descriptor2, 16, (oz1) typeArguments[16].getValue(), additionalData);
					seenBitField |= 1 << 16;
					break;
				case 17:
					genre = (ArrayList) inDecoder.p(descriptor2, 17, (oz1) typeArguments[17].getValue(), genre);
					seenBitField |= 1 << 17;
					break;
				case 18:
					fakeSeasons = inDecoder.x(descriptor2, 18);
					seenBitField |= 1 << 18;
					break;
				// An index outside 0 to 18 is handed to rq3.e. If that call returns, the result is
				// null and m is never called.
				default:
					rq3.e(index);
					return null;
			}
		}
		inDecoder.m(descriptor2);
		// The trailing null argument is passed through unchanged.
		return new IviVodInfo(seenBitField, id, title, year, years, kind, episodeTotal, synopsis, description, shortDescription, ratingImdb, ratingKp, ratingAge, genres, seasons, posters, localizations, additionalData, genre, fakeSeasons, null);
	}

	@Override
	public final tr3 d() {
		return descriptor;
	}
}
