/*
 * Keeps registry nodes for curves, adds a name-keyed lookup for named curves and tracks which
 * nodes were flagged dirty. registerNode records the name after the base registration, and
 * findNodeByName tries the base lookup before that map. markDirty flags a node and invalidates the
 * entries of curves that share its border.
 */
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NodeRegistry extends Registry {
	private final Set dirtyNodes = Sets.newHashSet();
	public final Map nodesByKey = new CaseInsensitiveMap();

	public NodeEntry findNodeByCurve(Curve curve) {
		return (NodeEntry) super.findByCurve(curve);
	}

	public NodeEntry findNodeByName(String name) {
		String[] names = World2.getNames();
		EntityRegistry node = super.findNode(name);
		EntityRegistry node2 = node;
		// The name map is consulted only when the base lookup finds nothing.
		if (names == null && node == null) {
			node2 = (EntityRegistry) this.nodesByKey.get(name);
		}
		EntityRegistry node3 = node2;
		return (NodeEntry) node3;
	}

	@Override
	public EntityRegistry registerNode(Curve curve) {
		String[] names = World2.getNames();
		EntityRegistry node = super.registerNode(curve);
		Curve curve2 = curve;
		if (names != null || curve2 instanceof NamedCurve) {
			Curve curve3 = curve;
			String key = ((NamedCurve) curve3).getName();
			// A later curve with the same name replaces the earlier mapping.
			if (names == null && key != null) {
				this.nodesByKey.put(((NamedCurve) curve).getName(), node);
			}
		}
		EntityRegistry node2 = node;
		return node2;
	}

	@Override
	public EntityRegistry createNode(Curve curve) {
		return new NodeEntry(this, curve);
	}

	@Override
	public void markDirty(EntityRegistry node) {
		String[] names = World2.getNames();
		boolean valid = node.getBorder().isValid();
		if (names == null && valid) {
			this.dirtyNodes.add(node);
		}
		Iterator localIterator = ((Collection) this.curvesByBorder.get(node.getBorder()))
				.iterator();
		while (localIterator.hasNext()) {
			Curve curve = (Curve) localIterator.next();
			NodeEntry entry = findNodeByCurve(curve);
			// Curves without a registered entry are skipped.
			if (names != null || entry != null) {
				entry.invalidate();
			}
			if (names != null) {
				break;
			}
		}
	}

	/**
	 * Returns the live set, so changes a caller makes alter the registry's dirty state.
	 */
	public Set getDirtyNodes() {
		return this.dirtyNodes;
	}

	public Collection collectDirtyNodes() {
		// Builds a fresh set of every node whose border is valid, independent of dirtyNodes.
		Set set = Sets.newHashSet();
		String[] names = World2.getNames();
		Iterator localIterator = getAllNodes().iterator();
		String[] names2 = names;
		while (localIterator.hasNext()) {
			EntityRegistry node = (EntityRegistry) localIterator.next();
			boolean valid = node.getBorder().isValid();
			if (names2 == null && valid) {
				set.add(node);
			}
			if (names2 != null) {
				break;
			}
		}
		return set;
	}

	@Override
	public EntityRegistry findNode(String string) {
		// Routes base-class name lookups through findNodeByName, which calls the superclass
		// version directly and so does not recurse.
		return findNodeByName(string);
	}

	@Override
	public EntityRegistry findByCurve(Curve curve) {
		return findNodeByCurve(curve);
	}
}
