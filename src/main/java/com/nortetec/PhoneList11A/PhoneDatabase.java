/*
 * Loads a packed listing database resource into memory once, at construction, and then serves
 * listings and searches from it. The constructor reads a table of block lengths and targets, reads
 * and unscrambles each block, and assigns the blocks to string pools, attribute tables and sorted
 * index arrays. After that the stream is closed and every lookup reads from the in-memory arrays.
 * applySearch, reached through setType, setLevel and setSearchValue, sets activeIndex and
 * resultCount. getListing, searchPrefix, matchesEntry, stepIndex and findRange all index through
 * those two fields, so each answer depends on the last filter applied.
 */
package com.nortetec.PhoneList11A;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Read-only access to the listing database stored as a .jme resource.
 *
 * <p>The file starts with two unsigned shorts followed by 33 table entries.
 * Each entry holds a block length in its low 24 bits and the index of the
 * block it fills in its high 8 bits. Every non-empty block starts with a
 * mode byte that is handled by {@link #unpackBlock(byte[], byte)}.</p>
 */
public final class PhoneDatabase {

	/**
	 * Total records as given by the header; it sizes allIndex, filteredIds and filteredPositions.
	 */
	private int recordCount;
	/**
	 * Number of valid leading entries in activeIndex; getListing and stepIndex treat positions at
	 * or beyond it as out of range.
	 */
	private int resultCount;

	private byte[] firstNames;
	private byte[] firstNamesLong;
	private byte[] lastNames;
	private byte[] areaCodes;
	private byte[] altAreaCodes;
	private byte[] streetTypes;
	private byte[] unitData;
	private byte[] cityData;
	private byte[] countryData;
	private byte[] phoneDigits;
	private byte[] extraDigits1;
	private byte[] extraDigits2;

	private byte[] recordAttributes;

	/**
	 * Pairs of shorts (record id, note offset) sorted by id, which readNote searches;
	 * sortedKeyCount is the number of pairs, half the short count.
	 */
	private ShortArray sortedKeys;
	private int sortedKeyCount;
	/**
	 * Pairs of shorts (key, record id) sorted by key, used by the level-15 lookup in applySearch;
	 * phoneIndexCount is the pair count.
	 */
	private ShortArray phoneIndex;
	private int phoneIndexCount;
	private String title;
	private byte[] recordTypes;
	private EntryIndex keyIndex;
	private RecordSet nameIndex;
	private byte[] noteData;
	private ShortArray filteredPositions;

	/**
	 * One start position per letter a-z, read by findRange at the letter and at the letter after
	 * it.
	 */
	private ShortArray letterStart;
	/**
	 * Each typeXIndex is the base list applySearch uses for type X; the matching typeXMap is what
	 * resolveIndex uses to map positions while no level filter is set.
	 */
	private ShortArray typeOneIndex;
	private ShortArray typeOneMap;
	private int typeOneCount;
	private ShortArray typeTwoIndex;
	private ShortArray typeTwoMap;
	private int typeTwoCount;
	private ShortArray typeThreeIndex;
	private ShortArray typeThreeMap;
	private int typeThreeCount;
	private ShortArray sortKeys;

	/**
	 * allIndex is the identity list of all records, and filteredIds holds the output of a filter;
	 * activeIndex always points at one of these or at a typeXIndex.
	 */
	private ShortArray allIndex;
	private ShortArray filteredIds;
	private ShortArray activeIndex;

	/**
	 * One header that getListing overwrites on every call, so its contents belong to the last
	 * listing read.
	 */
	private RecordHeader currentRecord;

	/**
	 * currentType is 0-3; currentLevel 0x10 means no filter, 15 means lookup by searchValue, and
	 * any other value keeps only records whose kind nibble equals it.
	 */
	private int currentType;
	private int currentLevel;
	private int searchValue;

	private RewindableDataInputStream recordTable;
	private DataInputStream input;
	private DatabaseHeader header;

	/**
	 * Filled from block 26 and indexed by a record's groupId; countryNames and countryCodes come
	 * from block 27 and are indexed by style.
	 */
	private String[] typeNames;
	private String[] typeShortNames;
	private String[] typeSymbols;

	private String[] countryNames;
	private String[] countryCodes;

	/**
	 * Opens the database named by {@link PhoneList#getAppName()}.
	 *
	 * @throws IOException on read failure or version mismatch
	 */
	PhoneDatabase() throws IOException {
		// Any failure here, a missing resource included, is reported as the same generic
		// IOException.
		try {
			String resourcePath = "/" + PhoneList.getAppName() + ".jme";
			InputStream in = this.getClass().getResourceAsStream(resourcePath);
			if (in == null) {
				throw new IOException(resourcePath);
			}
			input = new DataInputStream(in);
		} catch (Exception e) {
			System.out.println("Failed to open Database");
			throw new IOException("Error opening data");
		}

		// buffers is indexed by target block number, not by table order, and a block whose stored
		// length is 0 stays null.
		byte[][] buffers = new byte[33][];
		int[] compressedSizes = new int[33];
		byte[] dispositions = new byte[33];

		try {
			// The two leading shorts are read only to skip past them to the table.
			input.readUnsignedShort();
			input.readUnsignedShort();

			for (int i = 0; i < 33; i++) {
				int buffer = input.readInt();
				int comp = (buffer & 0xffffff);     // stored length, mode byte included
				// Example: an entry of 0x09000105 targets block 9 and stores 261 bytes, which are
				// one mode byte and 260 bytes of payload.
				byte disp = (byte) (buffer >> 24);   // index of the target block

				compressedSizes[i] = comp;
				dispositions[i] = disp;
			}

			// Blocks follow the table in table order; the mode byte is read separately, which is
			// why the payload length is the stored length minus 1.
			for (int i = 0; i < 33; i++) {
				if (compressedSizes[i] > 0) {
					byte compressionMode = (byte) input.read();
					buffers[dispositions[i]] = new byte[compressedSizes[i] - 1];
					input.readFully(buffers[dispositions[i]], 0, compressedSizes[i] - 1);
					buffers[dispositions[i]] = unpackBlock(buffers[dispositions[i]], compressionMode);
				}
			}
		} catch (IOException e) {
			throw new IOException("Error reading data");
		}

		this.header = new DatabaseHeader(buffers[0]);

		// only 0x0Exx database versions are supported
		if ((header.headerFlags & 0xff00) != 0x0e00) {
			throw new IOException("Incorrect Database Version! Please update your " + PhoneList.getAppName() + " database.");
		}

		recordTypes = buffers[8]; // record kind in the upper nibble
		// Record headers are read at record positions from this stream by RecordHeader.readInto
		// and RecordHeader.read.
		this.recordTable = new RewindableDataInputStream(new ByteArrayInputStream(buffers[9], 0, buffers[9].length));
		firstNamesLong = buffers[10];
		firstNames = buffers[11];
		lastNames = buffers[12];
		areaCodes = buffers[13];
		altAreaCodes = buffers[14]; // used for flagged records
		streetTypes = buffers[15];
		unitData = buffers[16];
		cityData = buffers[17];
		countryData = buffers[29];
		phoneDigits = buffers[30];
		extraDigits1 = buffers[31];
		extraDigits2 = buffers[32];

		this.noteData = buffers[21];
		this.recordAttributes = buffers[23]; // 32 bytes per entry
		this.phoneIndex = new ShortArray(buffers[24]);
		this.phoneIndexCount = this.phoneIndex.size() >> 1;
		this.keyIndex = new EntryIndex(buffers[25]);
		this.nameIndex = new RecordSet(buffers[19]);

		this.title = new String(buffers[20]);
		this.sortedKeys = new ShortArray(buffers[22]);
		this.sortedKeyCount = this.sortedKeys.size() >> 1;

		this.letterStart = new ShortArray(buffers[1]);

		this.typeOneIndex = new ShortArray(buffers[2]);
		this.typeOneMap = new ShortArray(buffers[3]);
		// These counts are the sizes of the index arrays, so every entry of a type list is a
		// result.
		this.typeOneCount = typeOneIndex.size();

		this.typeTwoIndex = new ShortArray(buffers[6]);
		this.typeTwoMap = new ShortArray(buffers[7]);
		this.typeTwoCount = typeTwoIndex.size();

		this.typeThreeIndex = new ShortArray(buffers[4]);
		this.typeThreeMap = new ShortArray(buffers[5]);
		this.typeThreeCount = typeThreeIndex.size();

		this.sortKeys = new ShortArray(buffers[18]);

		this.recordCount = this.header.recordTotal;
		this.allIndex = new ShortArray(this.recordCount);
		this.filteredIds = new ShortArray(this.recordCount);
		this.filteredPositions = new ShortArray(this.recordCount);

		for (int i = 0; i < this.recordCount; i++) {
			this.allIndex.setShort(i, i);
		}

		// Start state is type 0 at level 0x10, which is the unfiltered list of every record in id
		// order.
		this.resultCount = this.recordCount;
		currentType = 0;
		currentLevel = 0x10;
		this.activeIndex = this.allIndex;

		// Block 26 holds a count byte followed by groups of four strings: a decimal id, a full
		// name, a short name and a symbol. Each advance of length + 1 skips one string and its
		// separator byte. Ids at or above the count are dropped, slots never named stay null, and
		// a non-numeric id throws NumberFormatException out of the constructor.
		byte typeListCount = buffers[26][0];
		int typeListOffset = 1;
		this.typeNames = new String[typeListCount];
		this.typeShortNames = new String[typeListCount];
		this.typeSymbols = new String[typeListCount];

		// The loop also stops once fewer than three bytes remain, so a short block leaves the
		// later slots null.
		for (int i = 0; (typeListOffset < buffers[26].length - 2) && (i < typeListCount); i++) {
			String ptrFirstName = TextUtil.readString(buffers[26], typeListOffset);
			typeListOffset += ptrFirstName.length() + 1;

			String ptrFullName = TextUtil.readString(buffers[26], typeListOffset);
			typeListOffset += ptrFullName.length() + 1;

			String ptrAbbrev1 = TextUtil.readString(buffers[26], typeListOffset);
			typeListOffset += ptrAbbrev1.length() + 1;

			String ptrAbbrev2 = TextUtil.readString(buffers[26], typeListOffset);
			typeListOffset += ptrAbbrev2.length() + 1;

			int ptr = Integer.parseInt(ptrFirstName);

			if (ptr < typeListCount) {
				this.typeNames[ptr] = ptrFullName;
				this.typeShortNames[ptr] = ptrAbbrev1;
				this.typeSymbols[ptr] = ptrAbbrev2;
			}
		}

		// Block 27 uses the same layout with three strings per group: id, name and code.
		byte countryListCount = buffers[27][0];
		int countryListOffset = 1;
		this.countryNames = new String[countryListCount];
		this.countryCodes = new String[countryListCount];

		for (int i = 0; (countryListOffset < buffers[27].length - 2) && (i < countryListCount); i++) {
			String ptrFirstName = TextUtil.readString(buffers[27], countryListOffset);
			countryListOffset += ptrFirstName.length() + 1;

			String ptrFullName = TextUtil.readString(buffers[27], countryListOffset);
			countryListOffset += ptrFullName.length() + 1;

			String ptrCountryCode = TextUtil.readString(buffers[27], countryListOffset);
			countryListOffset += ptrCountryCode.length() + 1;

			int ptr = Integer.parseInt(ptrFirstName);

			if (ptr < countryListCount) {
				this.countryNames[ptr] = ptrFullName;
				this.countryCodes[ptr] = ptrCountryCode;
			}
		}

		// A failed close is only logged, because every block has already been copied into memory.
		try {
			input.close();
		} catch (IOException e) {
			System.out.println("Failed to close stream");
		}

		currentRecord = new RecordHeader();
	}

	final EntryIndex getKeyIndex() {
		return keyIndex;
	}

	final RecordSet getNameIndex() {
		return nameIndex;
	}

	final int getResultCount() {
		return resultCount;
	}

	final int getRecordCount() {
		return recordCount;
	}

	/**
	 * Returns the {@code position}'th entry in the active filtered list,
	 * populating a fresh {@link ContactRecord}, or null when out of range.
	 */
	final ContactRecord getListing(int position) {
		// The list position is translated to a record id through activeIndex; the id is then
		// bounds-checked again against recordCount.
		if (position < resultCount) {
			position = activeIndex.getShort(position);
		} else {
			return null;
		}

		if (position < recordCount) {
			RecordHeader.readInto(this.recordTable, position, this.currentRecord);
		} else {
			return null;
		}

		ContactRecord current = new ContactRecord();
		current.recordId = position;
		// The kind is the upper nibble of the type byte. Every kind other than 14 counts as
		// flagged, and only flagged records get their note; the others get the fixed notice text.
		current.kind = (byte) ((recordTypes[current.recordId] >> 4) & 0x0f);
		current.flagged = current.kind != 14;

		byte type = (byte) this.currentRecord.groupId;

		current.street = typeNames[type];
		current.city = typeShortNames[type];
		current.state = typeSymbols[type];

		type = (byte) this.currentRecord.style;
		current.phone = countryNames[type];
		current.country = countryCodes[type];

		current.primaryName = getFirstName(this.currentRecord);
		current.secondaryName = getLastName(this.currentRecord);
		current.zip = getCity(this.currentRecord);
		current.website = (current.flagged) ? this.readNote(current.recordId) : "Unregistered Listing!\nDialing & other features are disabled!";
		current.email = getEmail(this.currentRecord);
		current.altPhone = getPhoneNumber(this.currentRecord);
		// For visible records, size selects a 32-byte attribute entry at size * 32. Byte 9 of that
		// entry times 8 is the offset into countryData, so size 3 with a byte 9 of 5 reads offset
		// 40.
		current.notes = this.currentRecord.visible ? TextUtil.readString(countryData, this.recordAttributes[(this.currentRecord.size << 5) + 9] << 3) : "";

		current.category = this.currentRecord.visible ? readExtension(this.currentRecord.size) : "";

		current.subcategory = this.currentRecord.visible ? readKeytag(this.currentRecord.size) : "";

		// Bytes 14-15 of the entry form an unsigned short that counts 4-byte units in
		// extraDigits2.
		current.extra = this.currentRecord.visible ? TextUtil.readString(extraDigits2, ShortArray.toUnsignedShort(this.recordAttributes[(this.currentRecord.size << 5) + 14], this.recordAttributes[(this.currentRecord.size << 5) + 15]) << 2) : "";

		return current;
	}

	protected final int getCurrentType() {
		return currentType;
	}

	protected final int getCurrentLevel() {
		return currentLevel;
	}

	final void setType(int type) {
		applySearch(type, this.currentLevel, 0);
	}

	final void setLevel(int level) {
		applySearch(currentType, level, 0);
	}

	final void setSearchValue(int value) {
		applySearch(currentType, 0x0f, value);
	}

	final void applySearch(int type, int level, int searchValue) {
		// A nonzero search value overrides the arguments and forces level 15 with type 0.
		if (searchValue != 0) {
			level = 0x0f;
			type = 0;
		}

		type %= 4;

		// Repeating the current type, level and value returns at once and keeps the existing
		// filtered list.
		if ((currentType == type) && (this.currentLevel == level) && (this.searchValue == searchValue)) {
			return;
		}

		this.searchValue = searchValue;

		currentType = type;

		// The base list for the type comes first; any level filter below narrows it.
		if (currentType == 1) {
			this.resultCount = typeOneCount;
			this.activeIndex = typeOneIndex;
		} else if (currentType == 2) {
			this.resultCount = typeTwoCount;
			this.activeIndex = typeTwoIndex;
		} else if (currentType == 3) {
			this.resultCount = typeThreeCount;
			this.activeIndex = typeThreeIndex;
		} else {
			this.resultCount = this.recordCount;
			this.activeIndex = allIndex;
		}

		this.currentLevel = level;

		// Level 0x10 uses the base list directly, and filteredPositions is left untouched.
		if (this.currentLevel == 0x10) {
			return;
		}

		// reset the position map of the filtered list
		filteredPositions.setAllOnes();

		// This is a binary search on the even (key) slots of phoneIndex. It stops on an exact
		// match or when the range empties, and only comp == 0 counts as found.
		if (this.currentLevel == 15) {
			int min, max, median;
			int comp = -1;

			min = 0;
			max = phoneIndexCount - 1;

			//First we search the database for the key.
			while (true) {
				median = min + (max - min) / 2;

				if (min > max) {
					break;
				}

				comp = phoneIndex.getShort(median << 1) - this.searchValue;

				if (comp == 0) {
					break;
				}

				if (comp < 0) {
					min = median + 1;
				} else if (median > 0) {
					max = median - 1;
				} else {
					break;
				}
			}

			if (comp == 0) {
				// The key exists, so now find the first and last indexes
				// holding this key, to create the list of possible matches.

				// Scan backwards first.
				int startPos = median;

				// Example: with keys [3, 5, 5, 8] and a search for 5, the first median is 1. The
				// backward scan stops at 1 and the forward scan reaches 2, giving 2 results.
				while ((startPos > 0) && (phoneIndex.getShort((startPos - 1) << 1) == this.searchValue)) {
					startPos--;
				}

				// Then scan forwards.
				int endPos = median;

				while ((endPos < phoneIndexCount - 1) && (phoneIndex.getShort((endPos + 1) << 1) == this.searchValue)) {
					endPos++;
				}

				// Now we can find out how many listings match this key.
				this.resultCount = endPos - startPos + 1;

				// Copy all the Record IDs from the phoneIndex to the filtered list.
				// These are the results.
				for (int i = startPos; i <= endPos; i++) {
					// filteredIds and filteredPositions both record the pairing of list position
					// and record id. activeIndex becomes filteredIds below, and resolveIndex reads
					// filteredPositions.
					this.filteredIds.setShort(this.phoneIndex.getShort((i << 1) + 1), i - startPos);
					this.filteredPositions.setShort(i - startPos, this.phoneIndex.getShort((i << 1) + 1));
				}
			} else {
				// No matches.
				this.resultCount = 0;
			}
		} else {
			// keep only the records of the requested level
			int mypos = 0;
			// This walks the current base list in order and keeps entries whose kind nibble equals
			// the level; mypos counts what was kept.
			for (int i = 0; i < this.resultCount; i++) {
				if (currentLevel == ((byte) ((recordTypes[activeIndex.getShort(i)] >> 4) & 0x0f))) {
					filteredIds.setShort(this.activeIndex.getShort(i), mypos);
					this.filteredPositions.setShort(mypos++, this.activeIndex.getShort(i));
				}
			}

			this.resultCount = mypos;
		}

		this.activeIndex = filteredIds;
	}

	private String getFirstName(RecordHeader record) {
		// top is an offset into one of two name pools, and flagged records use the long pool.
		return TextUtil.readString(record.flagged ? firstNamesLong : firstNames, record.top);
	}

	private String getLastName(RecordHeader record) {
		return TextUtil.readString(lastNames, record.left);
	}

	private String getCity(RecordHeader record) {
		// For a visible record, size picks an attribute entry whose bytes 2-3 give the cityData
		// offset; otherwise size is the offset itself.
		int offset = record.size;

		if (record.visible) {
			offset = ShortArray.toUnsignedShort(this.recordAttributes[(offset << 5) + 2], this.recordAttributes[(offset << 5) + 3]);
		}

		return TextUtil.readString(cityData, offset);
	}

	private String getEmail(RecordHeader record) {
		// street address built from number, street type and unit
		StringBuffer email = new StringBuffer(64);
		String address = TextUtil.readString(streetTypes, record.right);

		// Example: a street number of 12 with "Main St" gives "12 Main St", and with "PO Box"
		// gives "PO Box 12".
		if (address.equals("PO Box")) {
			email.append(address).append(' ').append(record.bottom);
		} else {
			email.append(record.bottom).append(' ').append(address);
		}

		// The unit text follows only when there is a street number; with number 0 the whole result
		// is empty.
		if ((record.width > 0) && (record.bottom > 0)) {
			email.append(' ').append(TextUtil.readString(unitData, record.width));
		}

		return (record.bottom > 0) ? email.toString() : "";
	}

	private String getPhoneNumber(RecordHeader record) {
		byte[] area = (record.flagged) ? altAreaCodes : areaCodes;

		// Each record's offset points at 4 bytes in the area table: an area code and a local code,
		// each an unsigned short.
		int areaCode = ShortArray.toUnsignedShort(area[record.offset], area[record.offset + 1]);
		int localCode = ShortArray.toUnsignedShort(area[record.offset + 2], area[record.offset + 3]);
		StringBuffer phoneNumber = new StringBuffer(24);

		phoneNumber.append(areaCode);
		phoneNumber.append('-');
		phoneNumber.append(localCode);
		// Adding 10000 pads the last four digits to five characters; index 7 then overwrites the
		// leading 1. Example: 212, 555 and 1234 give "212-55511234", which becomes "212-555-1234".
		// This holds only with three-digit area and local codes.
		phoneNumber.append(10000 + record.length);
		phoneNumber.setCharAt(7, '-');

		// With no street number, the unit text goes on the phone line instead of the address.
		if ((record.width > 0) && (record.bottom == 0)) {
			phoneNumber.append(' ').append(TextUtil.readString(unitData, record.width));
		}

		return (areaCode > 0) ? phoneNumber.toString() : "";
	}

	final int getSortKey(int position) {
		return this.sortKeys.getShort(position);
	}

	final String getTitle() {
		return title;
	}

	final int getDatabaseCode() {
		return header.dataOffset + 13879;
	}

	final String getDatabaseName() {
		return header.databaseName;
	}

	final String getAuthor() {
		return header.databaseCode;
	}

	final String getDate() {
		return header.databaseTitle;
	}

	/**
	 * Undoes the byte scrambling (complement minus a running counter)
	 * when bit 1 of the mode is set; otherwise returns the data unchanged.
	 */
	private static byte[] unpackBlock(byte[] encryptedData, byte compressionMode) {
		int dataLen = encryptedData.length;

		// Only bit 1 of the mode matters, and the array is changed in place. Each byte becomes its
		// complement minus its index modulo 256. For example, stored zeros become 0xFF at index 0
		// and 0xFE at index 1.
		if ((compressionMode & 0x02) == 0x02) {
			short sum = 0;

			for (int i = 0; i < dataLen; i++) {
				encryptedData[i] = (byte) (~((short) encryptedData[i]) - sum);
				sum = (short) ((sum + 1) & 0xff);
			}
		}

		return encryptedData;
	}

	final int resolveIndex(int currentPosition) {
		// With no level filter, the position goes through the type's map, and type 0 returns it
		// unchanged. With a filter, the position goes through filteredPositions, which gives
		// 0xffff for unwritten slots.
		if (this.currentLevel == 0x10) {
			if (this.currentType == 1) {
				currentPosition = typeOneMap.getShort(currentPosition);
			} else if (this.currentType == 2) {
				currentPosition = typeTwoMap.getShort(currentPosition);
			} else if (this.currentType == 3) {
				currentPosition = typeThreeMap.getShort(currentPosition);
			}
		} else {
			return filteredPositions.getShort(currentPosition);
		}

		return currentPosition;
	}

	/**
	 * This returns the count that TextUtil.compare writes into its third argument. searchPrefix
	 * treats it as how far the key matches, and a count equal to the key length as a full match.
	 */
	private static int matchPosition(String key, String value) {
		int[] i = {0};
		TextUtil.compare(key, value, i);

		return i[0];
	}

	private static String normalizeNumber(String number) {
		StringBuffer buffer = new StringBuffer(number);

		// A lone leading digit 1-9 gets a leading zero, so "5 Main" becomes "05 Main" and "E 7 X"
		// becomes "E 07 X". Text comparison then orders it before "12".
		if ((buffer.length() > 0) && (buffer.charAt(0) >= '1') && (buffer.charAt(0) <= '9')) {
			if ((buffer.length() == 1) || (buffer.charAt(1) < '0') || (buffer.charAt(1) > '9')) {
				buffer.insert(0, '0');
			}
		} else if ((buffer.length() > 2) && (Character.toUpperCase(buffer.charAt(0)) == 'E') && (buffer.charAt(1) == ' ') && (buffer.charAt(2) >= '1') && (buffer.charAt(2) <= '9') && ((buffer.length() == 3) || (buffer.charAt(3) < '0') || (buffer.charAt(3) > '9'))) {
			buffer.insert(2, '0');
		}

		return buffer.toString();
	}

	/**
	 * This is a lower-bound binary search over the active list, comparing against each record's
	 * match text. It then decides whether the entry at the bound or the one before it matches the
	 * key further. On success, result[0] holds the chosen position and matches[0] says whether the
	 * whole key matched.
	 */
	final boolean searchPrefix(String search, int[] result, boolean[] matches) {
		RecordHeader entry = new RecordHeader();
		int min = 0;
		int counts = this.resultCount;
		int[] count = {0};
		int[] median = {0};
		int comp = 0;
		StringBuffer outFieldName = new StringBuffer();

		// An empty key reports a full match but no position.
		if ((search == null) || (search.length() == 0)) {
			matches[0] = true;
			return false;
		}

		if (counts == 0) {
			return false;
		}

		// type 3 keys are normalized before comparing
		if (this.currentType == 3) {
			search = normalizeNumber(search);
		}

		// counts is the width of the remaining range; when the key sorts above the median, min
		// moves past the median.
		while (counts > 0) {
			count[0] = counts >> 1;
			median[0] = min + count[0];

			RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(median[0]), entry);
			this.appendMatchText(entry, outFieldName);

			// A record with no match text compares as if the key sorted above it, so the search
			// moves past it.
			if (outFieldName.length() == 0) {
				comp = 1;
			} else {
				comp = TextUtil.compare(search, outFieldName.toString());
			}

			if (comp > 0) {
				min = median[0] + 1;
				counts -= count[0] + 1;
			} else {
				counts = count[0];
			}
		}

		// step past the last entry that sorted below the search text
		if (comp > 0) {
			median[0]++;
		}

		// Now find out how far the search matches the item at the median
		int compupper = 0;
		int[] j = new int[1];

		j[0] = median[0];

		// With distance 0 this only checks that median is inside the list. At the end of the list
		// it returns nonzero and compupper stays 0.
		if (0 == stepIndex(median, 0, (short) 1)) {
			RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(median[0]), entry);
			this.appendMatchText(entry, outFieldName);

			if (outFieldName.length() != 0) {
				compupper = matchPosition(search, outFieldName.toString());
			}
		}

		// ... and the previous item
		int complower = 0;

		j[0] = median[0] - 1;

		// At the first position, or with no entry before it, the result rests on the upper entry
		// alone.
		if ((median[0] == 0) || (0 != stepIndex(j, 0, (short) -1))) {
			if (compupper > 0) {
				result[0] = median[0];
				matches[0] = compupper == search.length();

				return true;
			}

			matches[0] = false;

			return false;
		}

		RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(j[0]), entry);
		this.appendMatchText(entry, outFieldName);

		if (outFieldName.length() > 0) {
			complower = matchPosition(search, outFieldName.toString());
		}

		// The upper entry wins only when it matches strictly more characters; if neither matches
		// at all, the search fails.
		if (compupper > complower) {
			result[0] = median[0];
			matches[0] = compupper == search.length();

			return true;
		} else if ((compupper == 0) &&  (complower == 0)) {
			matches[0] = false;

			return false;
		}

		// This walks backwards while the previous entry matches the same number of characters, so
		// result ends at the first of that run. stepIndex with distance 1 fails once position 0 is
		// passed.
		do {
			result[0] = j[0];

			int newcomp;

			if (0 != stepIndex(j, 1, (short) -1)) {
				break;
			}

			RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(j[0]), entry);
			this.appendMatchText(entry, outFieldName);

			if (outFieldName.length() > 0) {
				newcomp = matchPosition(search, outFieldName.toString());
			} else {
				newcomp = 0;
			}

			if (newcomp != complower) {
				break;
			}
		} while (true);

		matches[0] = complower == search.length();

		return true;
	}

	final boolean matchesEntry(int position, String searchText) {
		RecordHeader entry;

		// Unlike the other lookups, this uses RecordHeader.read, which can yield null.
		entry = RecordHeader.read(this.recordTable, this.activeIndex.getShort(position));

		if (entry == null) {
			return false;
		}

		String firstName = getFirstName(entry);
		String lastName = getLastName(entry);

		String altName = lastName;

		// For type 1, the city replaces the last name as the alternate text when it is non-empty.
		if ((this.currentType == 1) && ((altName = getCity(entry)) == null || altName.length() == 0)) {
			altName = lastName;
		}

		firstName = firstName.toLowerCase();
		altName = altName.toLowerCase();

		int length = searchText.length();

		// The first branch needs the first name to start with the key's first character and to
		// agree with the key over its length. The second branch checks the alternate text's first
		// character, then compares the rest of the key against the first name.
		if ((firstName.charAt(0) == searchText.charAt(0)) && (0 == TextUtil.compare(searchText, firstName, length))) {
			return true;
		} else if ((altName.length() > 0) && (altName.charAt(0) == searchText.charAt(0)) && (0 == TextUtil.compare(searchText.substring(1), firstName, length - 1))) {
			return true;
		}

		return false;
	}

	private int appendMatchText(RecordHeader record, StringBuffer outFieldName) {
		// Picks the sort field for the current type. Type 0 uses the first name, else the last
		// name. Type 1 uses the first name, then the city, then the last name. Type 3 uses the
		// normalized street-type text and type 2 the phone number. The return codes 2-4 name the
		// field used; 5 means the buffer was cleared.
		if (this.currentType == 0) {
			if (record.top > 0) {
				outFieldName.setLength(0);
				outFieldName.append(getFirstName(record));

				return 2;
			} else if (record.left > 0) {
				outFieldName.setLength(0);
				outFieldName.append(getLastName(record));

				return 3;
			}
		} else if (this.currentType == 1) {
			if (record.top > 0) {
				outFieldName.setLength(0);
				outFieldName.append(getFirstName(record));

				return 2;
			} else if (record.size > 0) {
				outFieldName.setLength(0);
				outFieldName.append(getCity(record));

				return 3;
			} else if (record.left > 0) {
				outFieldName.setLength(0);
				outFieldName.append(getLastName(record));

				return 4;
			}
		} else if (this.currentType == 3) {
			if (record.right > 0) {
				outFieldName.setLength(0);

				String email;

				email = TextUtil.readString(streetTypes, record.right);

				outFieldName.append(normalizeNumber(email));

				return 2;
			}
		} else if (this.currentType == 2) {
			if (record.offset > 0) {
				outFieldName.setLength(0);

				String phonenum;

				phonenum = getPhoneNumber(record);

				outFieldName.append(phonenum);

				return 2;
			}
		}

		outFieldName.setLength(0);

		return 5;
	}

	protected final int stepIndex(int[] positions, int distance, short step) {
		// Moves positions[0] by distance steps of +1 or -1 inside [0, resultCount). It returns 0
		// on success, 0x202 when starting at or past the end going forward, and 0x215 when the
		// walk leaves the list. Example: with resultCount 10, position 8, distance 3 and step 1,
		// it visits 8 and 9, returns 0x215 and leaves 9.
		int currentPosition = positions[0];

		// Going backward from past the end starts at the last entry, and a negative start is
		// clamped to 0.
		if (currentPosition >= this.resultCount) {
			if (step == 1) {
				return 0x202;
			} else {
				currentPosition = this.resultCount - 1;
			}
		}

		if (currentPosition < 0) {
			currentPosition = 0;
		}

		int maxDistance = step == 1 ? resultCount - currentPosition : currentPosition + 1;

		while (maxDistance-- != 0) {
			positions[0] = currentPosition;

			if (distance == 0) {
				return 0;
			}

			distance--;
			currentPosition += step;
		}

		return 0x215;
	}

	final boolean findRange(String lastName, int[] range) {
		boolean comp = false;
		int min, max, median = 0;
		char firstChar = lastName.charAt(0);
		char firstLetter;

		min = 0xffff;
		max = 0xffff;

		// Either case maps to 0-25; any other first character gives a letter outside that range
		// and fails the check below.
		if ((firstChar >= 'A') && (firstChar <= 'Z')) {
			firstLetter = (char) (firstChar - (char) 'A');
		} else {
			firstLetter = (char) (firstChar - (char) 'a');
		}

		// if we're not in a-z range, then bail now.
		if ((firstLetter < 0) || (firstLetter > 25)) {
			return false;
		}

		// This scans forward from the letter's start to the first position that resolves to an
		// entry under the current filter.
		for (int i = this.letterStart.getShort(firstLetter); i < this.recordCount; i++) {
			min = this.resolveIndex(i);

			if (min != 0xffff) {
				break;
			}
		}

		if (min == 0xffff) {
			return false;
		}

		// The next letter's start minus 1 ends this letter; for 'z' this reads slot 26, and 0xffff
		// there is kept as is.
		int last = this.letterStart.getShort(firstLetter + 1);

		if ((last > 0) && (last != 0xffff)) {
			last--;
		}

		// This scans backwards to the last position that resolves, never going below the first one
		// found.
		while (last >= min) {
			max = this.resolveIndex(last);

			if (max != 0xffff) {
				break;
			}

			last--;
		}

		if ((max == 0xffff) || (min > max)) {
			return false;
		}

		int length = lastName.length();

		// a single letter selects the whole letter range
		if (length == 1) {
			range[0] = min;
			range[1] = max;

			return true;
		}

		// Only the key is lowercased before comparing with the first name over the key's length.
		lastName = lastName.toLowerCase();

		RecordHeader crec = new RecordHeader();
		String cname;
		int matchcomp;

		//First we search the database for the key.
		while (true) {
			if (min > max) {
				break;
			}

			// The median is rounded up.
			median = min + ((max - min + 1) >> 1);
			RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(median), crec);
			cname = getFirstName(crec);
			matchcomp = TextUtil.compare(lastName, cname, length);

			if (matchcomp == 0) {
				comp = true;

				break;
			}

			if (matchcomp < 0) {
				max = median - 1;
			} else {
				min = median + 1;
			}
		}

		if (comp) {
			// narrow the match down to its first and last entries
			int matchmedian = median;
			// matchtop keeps the upper end of the search range for the second narrowing pass.
			int matchtop = max;
			max = median;

			//Next we want to verify the beginning of this name.
			while (min < max) {
				median = min + ((max - min) >> 1);
				RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(median), crec);
				cname = getFirstName(crec);
				matchcomp = TextUtil.compare(lastName, cname, length);

				if (matchcomp == 0) {
					max = median;
				} else if (matchcomp > 0) {
					min = median + 1;
				}
			}

			range[0] = min;
			min = matchmedian;
			max = matchtop;

			//Next we want to verify the end of this name.
			while (min < max) {
				median = min + ((max - min + 1) >> 1);

				RecordHeader.readInto(this.recordTable, this.activeIndex.getShort(median), crec);
				cname = getFirstName(crec);
				matchcomp = TextUtil.compare(lastName, cname, length);

				if (matchcomp == 0) {
					min = median;
				} else if (matchcomp < 0) {
					max = median - 1;
				}
			}

			range[1] = max;
		}

		return comp;
	}

	/**
	 * Looks up the note of record {@code id} in the sorted
	 * (record id, note offset) pairs; returns "" when there is none.
	 */
	private String readNote(int id) {
		// This is the same binary search as the level-15 lookup, run on the even (id) slots; the
		// odd slot beside a hit is the noteData offset.
		int min = 0;
		int max = sortedKeyCount - 1;
		int comp = -1;
		int median;

		while (true) {
			median = ((max - min) >> 1) + min;

			if (min > max) {
				break;
			}

			comp = sortedKeys.getShort(median << 1) - id;

			if (comp == 0) {
				break;
			}

			if (comp < 0) {
				min = median + 1;
			} else if (median > 0) {
				max = median - 1;
			} else {
				break;
			}
		}

		if (comp == 0) {
			return TextUtil.readString(noteData, sortedKeys.getShort((median << 1) + 1));
		}

		return "";
	}

	/**
	 * Reads the 10-character number of attribute entry {@code index} and
	 * formats it as xxx-xxx-xxxx when it holds exactly ten digits.
	 */
	private String readExtension(int index) {
		// Bytes 10-11 count 10-character slots, so a value of 7 reads characters 70-79 of
		// phoneDigits.
		int offset = ShortArray.toUnsignedShort(this.recordAttributes[(index << 5) + 10], this.recordAttributes[(index << 5) + 11]);
		String digits = TextUtil.readString(phoneDigits, offset * 10, 10);

		if (digits == null) {
			return "";
		}

		String number = ContactRecord.extractDigits(digits);

		// Ten extracted digits are grouped 3-3-4, so 1234567890 becomes 123-456-7890; any other
		// length is returned as extracted.
		if (number.length() == 10) {
			StringBuffer formatted = new StringBuffer(12);
			formatted.append(number.substring(0, 3));
			formatted.append('-');
			formatted.append(number.substring(3, 6));
			formatted.append('-');
			formatted.append(number.substring(6));
			number = formatted.toString();
		}

		return number;
	}

	/**
	 * Reads the text referenced by bytes 12-13 of attribute entry {@code index}.
	 */
	private String readKeytag(int index) {
		int offset = ShortArray.toUnsignedShort(this.recordAttributes[(index << 5) + 12], this.recordAttributes[(index << 5) + 13]);

		// The stored value counts 4-byte units, so 6 reads from byte 24 of extraDigits1.
		return TextUtil.readString(extraDigits1, offset << 2);
	}
}
