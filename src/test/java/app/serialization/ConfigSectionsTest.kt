/*
 * Checks that the configuration section classes decode from JSON through their generated kotlinx
 * serializers. The first test decodes through MainActivity.configJson with an extra "other" key,
 * and the rest use the default Json instance through decode. Absent keys fall back to constructor
 * defaults, explicit nulls are kept, and nested sections and lists decode through their element
 * serializers. Encoding a decoded value and decoding it again must give an equal value.
 */
package app.serialization

import com.web2native.MainActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigSectionsTest {

    /**
     * Uses the default Json instance, which throws on keys a class does not declare, so these
     * inputs carry only declared keys.
     */
    private fun <T> decode(s: KSerializer<T>, json: String) = Json.decodeFromString(s, json)

    @Test
    fun configDecodesHeadersAndAdGroup() {
        val config = MainActivity.configJson.decodeFromString(
            AdConfig.serializer(),
            """{"appUrl": "https://example.com/", "other": 1, "customHeaders": [{"name": "X-A"}],
               "adGroup": {"data": [{"pageType": "home", "adType": "banner", "delaySeconds": 3}, null]}}"""
        )
        // A header given only a name decodes with its second property null.
        assertEquals(listOf(CustomHeadersListData("X-A", null)), config.customHeaders)
        val entry = AdEntry(pageType = "home", adType = "banner", delaySeconds = 3)
        // The JSON key data fills the entries property, and the null element inside it stays null,
        // so both positions are kept.
        assertEquals(listOf(entry, null), config.adGroup!!.entries)
    }

    @Test
    fun absentElementsTakeTheDeclaredDefaultsAndExplicitNullsStay() {
        val passcode = PasscodeData.serializer()
        val pin = decode(passcode, """{"type": "pin", "maxAttempt": null}""")
        // The expected value names maxAttempt = null explicitly because a JSON null overrides the
        // default instead of falling back to it.
        assertEquals(PasscodeData(type = "pin", maxAttempt = null), pin)
        // An empty object yields exactly the constructor defaults, spelled out here in positional
        // order.
        assertEquals(PasscodeData(false, null, 5, null, null, 0, null, true), decode(passcode, "{}"))
        // An absent type defaults to "both".
        assertEquals("both", decode(SmartTVSupportData.serializer(), "{}").type)
        assertEquals(MetaAdsDataObject(null, false), decode(MetaAdsDataObject.serializer(), "{}"))
        // The constructor takes fontWeight and fontSize first; each still lands on its own property.
        assertEquals(
            AppIconData("A", "serif", 700, "#000", "#fff", 12, "/i.png"),
            decode(AppIconData.serializer(), """{"fontSize": 12, "fontWeight": 700, "iconText": "A",
                "fontFamily": "serif", "backgroundColor": "#000", "color": "#fff", "imgPath": "/i.png"}""")
        )
    }

    @Test
    fun nestedSectionsAndListsDecodeThroughTheirSerializers() {
        // The companion's serializer() is cast to KSerializer<PasscodeFullData>, and the decode
        // below shows it really produces that type.
        @Suppress("UNCHECKED_CAST")
        val passcode = PasscodeCompanion().serializer() as KSerializer<PasscodeFullData>
        val dark = decode(passcode, """{"data": {"theme": "dark"}}""")
        // Keys missing inside data take PasscodeData's defaults, so only theme differs from
        // PasscodeData().
        assertEquals(PasscodeFullData(PasscodeData(theme = "dark")), dark)
        // Four levels deep: data holds a metaAds list of groups, each group holds a data list of
        // entries, and the absent enable flag defaults to false.
        val ads = decode(MetaAdsFullData.serializer(), """{"data": {"metaAds": [{"data": [{"adId": "a1"}]}]}}""")
        assertEquals(MetaAdsDataObject(listOf(AdConfigGroup(listOf(AdEntry(adId = "a1")))), false), ads.data)
        assertEquals(
            RichBottomBarFullData(listOf(RichBottomBarExpandableItems(url = "/a", icon = "i"))),
            decode(RichBottomBarFullData.serializer(), """{"data": [{"url": "/a", "icon": "i"}]}""")
        )
        // An entry that has only type decodes with a null first argument, and one with only link
        // leaves type at its default.
        assertEquals(
            ButtonData(mapping = listOf(FloatingActionMenuMapping("/x"), FloatingActionMenuMapping(null, "regex"))),
            decode(ButtonData.serializer(), """{"mapping": [{"link": "/x"}, {"type": "regex"}]}""")
        )
    }

    @Test
    fun encodedSectionsDecodeToEqualValues() {
        // Decodes, re-encodes with the default Json and decodes again, comparing decoded values so
        // key order and omitted defaults do not matter.
        fun <T> roundTrip(s: KSerializer<T>, json: String) {
            val value = decode(s, json)
            assertEquals(value, decode(s, Json.encodeToString(s, value)))
        }
        // The explicit null for maxAttempt must come back as null after the round trip.
        roundTrip(PasscodeFullData.serializer(), """{"data": {"maxAttempt": null, "theme": "dark"}}""")
        roundTrip(MetaAdsFullData.serializer(), """{"data": {"metaAds": [{"data": [{"adId": "a"}]}], "enable": true}}""")
        roundTrip(StickyFooterFullData.serializer(), """{"data": [{"url": "/u", "mapping": [{"link": "/x"}]}]}""")
    }
}
