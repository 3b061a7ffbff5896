package unnamed;

// String constants, decoded once when each interface is initialized.
public interface EncodedStrings2{
	/**
	 * Interface fields are implicitly public, static and final, and because each value comes from
	 * a method call rather than a literal, none is a compile-time constant, so other classes read
	 * the field at run time instead of inlining a copy.
	 */
	String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
	/**
	 * Fields of one interface are initialized in textual order, so the three decode calls here run
	 * one after another on the first read of any of them; if one throws, an
	 * ExceptionInInitializerError is raised and later reads fail with NoClassDefFoundError.
	 */
	String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
	/**
	 * Each call builds two new arrays, so decode gets arrays that no other code holds.
	 */
	String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

	/**
	 * A member interface is implicitly static and is initialized on its own: reading
	 * FirstStringGroup.string1 runs only this group's initializers, not those of EncodedStrings2
	 * or of the nested subgroup.
	 */
	interface FirstStringGroup{
		/**
		 * This string1 hides EncodedStrings2.string1, so code inside this group that writes plain
		 * string1 gets this field and must name the outer one in full.
		 */
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		/**
		 * The subgroup is a separately initialized interface, so its two decode calls run only
		 * when one of its own fields is first read.
		 */
		interface FirstStringGroupSubgroup{
			/**
			 * This string1 in turn hides FirstStringGroup.string1 inside the subgroup.
			 */
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	/**
	 * Each group before EighthStringGroup has the same shape: one string1 of its own and a
	 * subgroup whose fields are numbered from string1 with no gaps.
	 */
	interface SecondStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		interface SecondStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	interface ThirdStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		interface ThirdStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	interface FourthStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		/**
		 * All eight calls run in order during one initialization; if a later one throws, the whole
		 * subgroup becomes unusable, including fields that were decoded before it.
		 */
		interface FourthStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string4 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string5 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string6 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string7 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string8 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	interface FifthStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		interface FifthStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	interface SixthStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		/**
		 * The first read of any field here triggers all fifty-four decode calls at once, so the
		 * cost of that single access grows with each constant added to this subgroup.
		 */
		interface SixthStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string4 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string5 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string6 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string7 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string8 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string9 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string10 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string11 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string12 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string13 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string14 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string15 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string16 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string17 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string18 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string19 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string20 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string21 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string22 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string23 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string24 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string25 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string26 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string27 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string28 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string29 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string30 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string31 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string32 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string33 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string34 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string35 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string36 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string37 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string38 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string39 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string40 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string41 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string42 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string43 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string44 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string45 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string46 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string47 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string48 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string49 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string50 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string51 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string52 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string53 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			/**
			 * A field added here needs a name unique only within this subgroup, since the same
			 * name in another group is a separate field.
			 */
			String string54 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	interface SeventhStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });

		interface SeventhStringGroupSubgroup{
			String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
			String string4 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		}
	}

	/**
	 * EighthStringGroup holds its three constants directly with no subgroup, so reading any of
	 * them initializes just this interface.
	 */
	interface EighthStringGroup{
		String string1 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		String string2 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
		String string3 = StringDecoder.decode(new byte[]{ }, new byte[]{ });
	}
}
