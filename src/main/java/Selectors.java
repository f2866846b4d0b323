import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entity selectors in command arguments: "@p" the nearest player, "@a" every player, "@r" a random
 * player, "@e" every entity, each optionally followed by "[key=value,...]": x, y, z (the centre,
 * else the sender's position), r and rm (largest and smallest distance), rym and ry (the turn
 * range in degrees), team and name (a leading "!" negates), type (for "@e") and c (how many,
 * nearest first; negative takes the farthest).
 */
public final class Selectors {
    /**
     * The whole token must match: one letter from p, a, r or e, then optional brackets holding
     * only word characters, '=', ',', '!', '.' and '-'. Spaces make the token fail.
     */
    private static final Pattern SELECTOR = Pattern.compile("^@([pare])(?:\\[([\\w=,!.-]*)\\])?$");

    private Selectors() {
    }

    public static boolean isSelector(String token) {
        return SELECTOR.matcher(token).matches();
    }

    /** Whether the selector can match more than one entity ("@a", "@e", or a count above one). */
    public static boolean matchesMultiple(String token) {
        Matcher matcher = SELECTOR.matcher(token);
        if (!matcher.matches()) {
            return false;
        }
        String count = parseArguments(matcher.group(2)).get("c");
        char kind = matcher.group(1).charAt(0);
        // A given c decides on its own: "@a[c=1]" counts as single, and "@p[c=-2]" as multiple.
        return count != null ? Math.abs(Integer.parseInt(count)) != 1 : kind == 'a' || kind == 'e';
    }

    /** The entities of the type in the sender's world that the selector matches; empty for no selector. */
    public static List selectEntities(GameSession2 session, String token, Class type) {
        Matcher matcher = SELECTOR.matcher(token);
        // With no scheduler, nothing can match and the result is empty.
        if (!matcher.matches() || session.getScheduler() == null) {
            return Collections.emptyList();
        }
        char kind = matcher.group(1).charAt(0);
        Map<String, String> args = parseArguments(matcher.group(2));
        Vec3 sender = session.getProfile();
        BlockPos2 centre = new BlockPos2(number(args, "x", sender.x), number(args, "y", sender.y),
                number(args, "z", sender.z));
        List<Predicate> tests = new ArrayList<>();
        int rm = (int) number(args, "rm", -1);
        int r = (int) number(args, "r", -1);
        tests.add(new ParityBandPredicate(centre, rm, rm * rm, r, r * r));
        if (args.containsKey("rym") || args.containsKey("ry")) {
            tests.add(new SpanRangePredicate(MathHelper.toBlock((int) number(args, "rym", 0)),
                    MathHelper.toBlock((int) number(args, "ry", 359))));
        }
        if (args.containsKey("team")) {
            String team = args.get("team");
            boolean negate = team.startsWith("!");
            tests.add(new StringEqualsPredicate(negate ? team.substring(1) : team, negate));
        }
        addNameTest(tests, args.get("name"), false);
        // Only "@e" honours type. It is compared, ignoring case, with the entity class's simple
        // name.
        addNameTest(tests, kind == 'e' ? args.get("type") : null, true);
        List<Entity3> matches = new ArrayList<>();
        // Both classes must match, so any selector but "@e" returns only players that are also of
        // the given type.
        Class wanted = kind == 'e' ? type : Player2.class;
        for (Entity3 entity : session.getScheduler().loadedEntityList) {
            if (!entity.isDead && wanted.isInstance(entity) && type.isInstance(entity) && allMatch(tests, entity)) {
                matches.add(entity);
            }
        }
        // By default "@a" and "@e" take every match (0), while "@p" and "@r" take one.
        int count = (int) number(args, "c", kind == 'a' || kind == 'e' ? 0 : 1);
        if (kind == 'r') {
            Collections.shuffle(matches);
        } else {
            matches.sort((a, b) -> Double.compare(a.getCoord(centre), b.getCoord(centre)));
        }
        if (count < 0) {
            // A negative count reverses the order first, so "@p[c=-2]" with 5 matches gives the 2
            // farthest.
            Collections.reverse(matches);
        }
        // The sublist is copied so the result does not depend on matches.
        return count == 0 ? matches : new ArrayList<>(matches.subList(0, Math.min(Math.abs(count), matches.size())));
    }

    /** The names of the matched entities as text ("a, b and c"), or null when none matches. */
    public static ValueNode resolveVariable(GameSession2 session, String token) {
        List matches = selectEntities(session, token, Entity3.class);
        if (matches.isEmpty()) {
            return null;
        }
        ValueNode names = new LiteralText("");
        for (int i = 0; i < matches.size(); i++) {
            if (i > 0) {
                // ", " goes between names and " and " before the last, so three names read "a, b
                // and c".
                names.get(i == matches.size() - 1 ? " and " : ", ");
            }
            names.merge(((Entity3) matches.get(i)).getValueNode());
        }
        return names;
    }

    private static void addNameTest(List<Predicate> tests, String value, boolean byType) {
        if (value != null) {
            boolean negate = value.startsWith("!");
            String name = negate ? value.substring(1) : value;
            tests.add(entity -> {
                Entity3 e = (Entity3) entity;
                String actual = byType ? e.getClass().getSimpleName() : e.getEntityName();
                // Comparing with negate flips the test for a leading "!".
                return name.equalsIgnoreCase(actual) != negate;
            });
        }
    }

    private static boolean allMatch(List<Predicate> tests, Entity3 entity) {
        for (Predicate test : tests) {
            if (!test.apply(entity)) {
                return false;
            }
        }
        return true;
    }

    private static double number(Map<String, String> args, String key, double otherwise) {
        String value = args.get(key);
        if (value == null) {
            return otherwise;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // A value that is not a number fails the whole selector, with the text in the message.
            throw new ResolveException("commands.generic.num.invalid", value);
        }
    }

    private static Map<String, String> parseArguments(String list) {
        Map<String, String> args = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            for (String pair : list.split(",")) {
                int eq = pair.indexOf('=');
                // Pieces without '=' or with an empty key are ignored. A key given twice keeps its
                // last value.
                if (eq > 0) {
                    args.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return args;
    }
}
