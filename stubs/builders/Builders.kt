// Stand-in for kotlinx.serialization's descriptor builder call in its shipped shape (array, not vararg).
package builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
fun buildDescriptor(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor =
    buildSerialDescriptor(name, kind, *typeParameters, builder = builder)
